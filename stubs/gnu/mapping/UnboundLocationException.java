// Stand-in for Kawa 1.x's gnu.mapping.UnboundLocationException: a read of an unbound name.
package gnu.mapping;

public class UnboundLocationException extends RuntimeException {
  private String file;
  private int line;
  private int column;

  public UnboundLocationException(Object name) {
    super("unbound location " + name);
  }

  public void setLine(String file, int line, int column) {
    this.file = file;
    this.line = line;
    this.column = column;
  }

  @Override
  public String getMessage() {
    return file == null ? super.getMessage() : file + ":" + line + ":" + column + ": " + super.getMessage();
  }
}
