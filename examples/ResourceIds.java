/**
 * Prints each resource id named on the command line, as class.field, split into its package byte,
 * type byte and entry index. Run it on the built classes:
 * {@code java -cp target/classes examples/ResourceIds.java d.a.Layout.custom_dialog}.
 */
public class ResourceIds {
  public static void main(String[] args) {
    for (String arg : args) {
      int dot = arg.lastIndexOf('.');
      try {
        int id = Class.forName(arg.substring(0, Math.max(dot, 0)))
            .getField(arg.substring(dot + 1)).getInt(null);
        System.out.printf("%s = 0x%08x: package 0x%02x, type 0x%02x, entry %d (0x%04x)%n",
            arg, id, id >>> 24, id >>> 16 & 0xff, id & 0xffff, id & 0xffff);
      } catch (ReflectiveOperationException e) {
        System.out.println(arg + ": no such class or constant");
      }
    }
  }
}
