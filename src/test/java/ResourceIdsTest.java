import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

/**
 * Reads the constants by reflection from the compiled classes, so each check sees the values that
 * the classes hold and not copies that javac would inline into this test.
 */
public class ResourceIdsTest {
  /** Every int constant of the class, keyed by name in alphabetical order. */
  private static TreeMap<String, Integer> ids(Class<?> type) throws IllegalAccessException {
    TreeMap<String, Integer> ids = new TreeMap<>();
    for (Field field : type.getDeclaredFields()) {
      ids.put(field.getName(), field.getInt(null));
    }
    return ids;
  }

  /** Checks that no two names share a value and that each value has 0x7f and the type byte. */
  private static void checkIds(Class<?> type, int typeByte) throws IllegalAccessException {
    TreeMap<String, Integer> ids = ids(type);
    assertFalse(type + " holds no ids", ids.isEmpty());
    Map<Integer, String> names = new HashMap<>();
    ids.forEach((name, id) -> {
      assertNull(type + ": " + name + " repeats the value of", names.put(id, name));
      assertEquals(type + ": package byte of " + name, 0x7f, id >>> 24);
      assertEquals(type + ": type byte of " + name, typeByte, id >>> 16 & 0xff);
    });
  }

  /** Checks that the values rise in the same order as the alphabetical names. */
  private static void checkRisingWithNames(Class<?> type) throws IllegalAccessException {
    int previous = Integer.MIN_VALUE;
    for (Map.Entry<String, Integer> entry : ids(type).entrySet()) {
      assertTrue(type + ": " + entry.getKey() + " is not above the name before it",
          entry.getValue() > previous);
      previous = entry.getValue();
    }
  }

  @Test
  public void everyClassHasDistinctIdsWithPackage0x7fAndItsTypeByte()
      throws IllegalAccessException {
    checkIds(d.a.Drawable.class, 0x07);
    checkIds(d.a.Layout.class, 0x0b);
    checkIds(e.a.Drawable.class, 0x07);
    checkIds(e.c.b.b.Drawable.class, 0x07);
  }

  @Test
  public void appAndSharedDrawablesRiseWithTheirNames() throws IllegalAccessException {
    checkRisingWithNames(e.a.Drawable.class);
    checkRisingWithNames(e.c.b.b.Drawable.class);
  }

  @Test
  public void appAndSharedDrawablesAgreeOnNamesAndNumbers() throws IllegalAccessException {
    TreeMap<String, Integer> shared = ids(e.c.b.b.Drawable.class);
    Map<Integer, String> sharedNames = new HashMap<>();
    shared.forEach((name, id) -> sharedNames.put(id, name));
    ids(e.a.Drawable.class).forEach((name, id) -> {
      if (shared.containsKey(name)) {
        assertEquals(name + " has another number in e.c.b.b.Drawable", id, shared.get(name));
      }
      if (sharedNames.containsKey(id)) {
        assertEquals(id + " has another name in e.c.b.b.Drawable", name, sharedNames.get(id));
      }
    });
  }
}
