package arrays;

/**
 * The values() of an enum that was shrunk to int codes: an enum of size constants has the codes 1
 * to size, in declaration order.
 */
public final class ArrayFactory {

  public static int[] create(int size) {
    int[] values = new int[size];
    for (int i = 0; i < size; i++) {
      values[i] = i + 1;
    }
    return values;
  }
}
