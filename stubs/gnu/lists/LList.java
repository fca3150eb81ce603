// Stand-in for Kawa 1.x's gnu.lists.LList, written for this project's callers.
package gnu.lists;

import java.util.ArrayList;

/**
 * A Scheme list: either Empty or a chain of Pairs ending in Empty.
 */
public class LList {
  public static final LList Empty = new LList();

  public static Pair list2(Object first, Object second) {
    return new Pair(first, new Pair(second, Empty));
  }

  public static Pair list4(Object first, Object second, Object third, Object fourth) {
    return new Pair(first, new Pair(second, list2(third, fourth)));
  }

  /** The elements of the array from offset on, as a new list. */
  public static LList makeList(Object[] values, int offset) {
    LList list = Empty;
    for (int i = values.length - 1; i >= offset; i--)
      list = new Pair(values[i], list);
    return list;
  }

  /** Reverses the list by relinking its pairs, and returns the new head. */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  public Object[] toArray() {
    ArrayList<Object> values = new ArrayList<>();
    for (Object rest = this; rest != Empty; rest = ((Pair) rest).cdr)
      values.add(((Pair) rest).car);
    return values.toArray();
  }
}
