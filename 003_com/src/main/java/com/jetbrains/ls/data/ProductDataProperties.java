/*
 * Supplies ten string constants used as product property keys, plus a static int array that
 * LicenseData and ProductData read and replace. The static block first stores a four-element
 * array, then fills a ten-slot array by unpacking two packed strings in order, the second
 * continuing at the index the first returns, and finally assigns slots 0 to 9 to the constants in
 * declaration order.
 */
package com.jetbrains.ls.data;

public class ProductDataProperties {
  private static int[] buffer;

  public static void setBuffer(int[] newBuffer) {
    buffer = newBuffer;
  }

  public static int[] getBuffer() {
    return buffer;
  }

  public static final String TRIAL;
  @Deprecated
  public static final String USERS;
  public static final String ASSET_DATA_ID;
  public static final String CURRENT_USERS, UPCOMING_USERS, UPCOMING_USERS_DATE;
  public static final String QODANA_PLAN, QODANA_CUSTOMER_CODE, QODANA_CUSTOMER_COUNTRY;
  public static final String QODANA_LICENSEE_EMAIL;

  static {
    // One slot per constant; both unpack calls together must produce exactly ten segments, since
    // the assignments below read every slot.
    String[] values = new String[10];
    int count = 0;
    setBuffer(new int[4]);

    // property names are stored as length-prefixed, XOR-masked segments in two packed strings
    count = unpack("", 5, 73, values, count);
    // The returned index is not needed because no later step writes to values.
    unpack("", 19, 114, values, count);

    TRIAL = values[0];
    USERS = values[1];
    ASSET_DATA_ID = values[2];
    CURRENT_USERS = values[3];
    UPCOMING_USERS = values[4];
    UPCOMING_USERS_DATE = values[5];
    QODANA_PLAN = values[6];
    QODANA_CUSTOMER_CODE = values[7];
    QODANA_CUSTOMER_COUNTRY = values[8];
    QODANA_LICENSEE_EMAIL = values[9];
  }

  // The first segment's length is given; every following segment is preceded by a char holding its length
  private static int unpack(String packed, int firstLength, int key, String[] out, int index) {
    // Starting at -1 lets the increment at the top of the loop land on 0 for the first segment and
    // step over the length char for later ones.
    int pos = -1;
    int length = firstLength;
    while (true) {
      pos++;
      // With firstLength 5 the first segment is chars 0 to 4; pos becomes 5, the char at 5 gives
      // the next length, and the next segment starts at 6.
      out[index++] = decode(packed.substring(pos, pos + length), key);
      pos += length;
      // Stops once the position passes the last char and returns the next free slot index.
      if (pos >= packed.length()) {
        return index;
      }
      length = packed.charAt(pos);
    }
  }

  private static String decode(String encoded, int key) {
    char[] chars = encoded.toCharArray();
    int i = 0;
    do {
      int mask;
      // Uses its own seven-step mask cycle; with key 73 the first char is XORed with 73 ^ 83 = 26.
      switch (i % 7) {
        case 0:
          mask = 83;
          break;
        case 1:
          mask = 64;
          break;
        case 2:
          mask = 49;
          break;
        case 3:
          mask = 17;
          break;
        case 4:
          mask = 21;
          break;
        case 5:
          mask = 28;
          break;
        default:
          mask = 14;
          break;
      }
      chars[i] = (char)(chars[i] ^ (key ^ mask));
      i++;
    } while (i < chars.length);
    return new String(chars).intern();
  }
}
