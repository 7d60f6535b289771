/*
 * Builds ping, obtain, prolong and release requests, fills them using methods resolved at run
 * time, and returns the typed response that comes back. Each public entry point takes a long
 * opcode and XORs it with its own constants to form the keys it passes to lookups. Every Method
 * and Field is resolved through ReflectionBridge from a constant id paired with that opcode, so a
 * caller must supply the opcode the resolver expects. The four request builders end by invoking a
 * resolved send method with a split key, the base URL and the request. sendRequest performs an
 * exchange and, when verification is on, checks a value carried by an OK response, using strings
 * from a packed table that the static initializer unpacks and decodeString decodes lazily into a
 * shared cache.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.ls.requests.AbstractRequest;
import com.jetbrains.ls.requests.ObtainTicketRequest;
import com.jetbrains.ls.requests.PingRequest;
import com.jetbrains.ls.requests.ProlongTicketRequest;
import com.jetbrains.ls.requests.ReleaseTicketRequest;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.PingResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Every member declared here is static, so no instance state of RpcService is touched by this
 * code; the two string arrays are the only shared state.
 */
public class TicketRpcClient extends RpcService {

  /**
   * Holds the strings unpacked by the static initializer, indexed from 0 to 2; decodeString reads
   * each entry as still-encoded input and never writes to this array.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache of decodeString results, the same length as encodedStrings; a null slot
   * means that index has not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table.
  static {
    // Three slots, and count indexes this array directly, so the packed text can hold at most
    // three chunks.
    String[] decoded = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first chunk length is fixed at 'K' (75 chars); each later chunk length is read from the
    // char that follows the previous chunk.
    char chunkLength = 'K';
    // Starts at -1 so the increment at the top of the loop gives 0 for the first chunk and, on
    // later passes, steps past the length char.
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask;
        // The XOR key repeats every 7 positions: position 0 uses 51 ^ 7 = 52, position 1 uses 51 ^
        // 47 = 28, and position 8 uses 28 again because 8 % 7 = 1.
        switch (position % 7) {
          case 0:
            mask = 7;
            break;
          case 1:
            mask = 47;
            break;
          case 2:
            mask = 15;
            break;
          case 3:
            mask = 54;
            break;
          case 4:
            mask = 52;
            break;
          case 5:
            mask = 14;
            break;
          default:
            mask = 90;
            break;
        }
        // Decoding happens in place on the char array copied from the chunk, so the packed string
        // itself is left unchanged.
        chars[position] = (char) (chars[position] ^ (51 ^ mask));
        position++;
      } while (position < chars.length);
      // intern() stores the canonical pooled instance of each unpacked string.
      decoded[count++] = new String(chars).intern();
      // Moves past the chunk just consumed; reaching or passing the end of the packed text ends
      // unpacking, and otherwise the char at the new offset gives the next chunk length.
      if ((offset += chunkLength) >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(offset);
    }
    encodedStrings = decoded;
    // Starts all-null; decodeString fills a slot the first time it is asked for that index.
    decodedStrings = new String[3];
  }

  /**
   * Creates an empty PingRequest and fills it step by step through methods invoked on the
   * instance, unlike the other three builders, which gather values first and pass them to a
   * constructor. Because every key is opcode XOR a constant, a different opcode changes every key
   * and every resolved method.
   */
  public static PingResponse ping(long opcode, String baseUrl, String keyAlias, Map headers) throws TicketException, IOException {
    try {
      // Keys for the reflective calls are derived from the caller's key.
      long aliasKey = opcode ^ 0x7cb0f6dfc68aL;
      long charKeyPair = opcode ^ 0x65b0d0debbfcL;
      // Splits the 48-bit value into a long holding the upper bits and a char holding the low 16
      // bits: for a pair of 0x123456789ABC this gives 0x12345678 and 0x9ABC, and shifting the
      // first left by 16 and or-ing in the second restores the pair.
      long charKeyHigh = charKeyPair >>> 16;
      int charKeyLow = (int) (charKeyPair << 48 >>> 48);
      long plainKey = opcode ^ 0x7ab608feb476L;
      long buildNumberKey = opcode ^ 0x2e0a713d18f1L;
      long sendKeyPair = opcode ^ 0xe63e9449b25L;
      long sendKeyHigh = sendKeyPair >>> 16;
      int sendKeyLow = (int) (sendKeyPair << 48 >>> 48);
      PingRequest request = new PingRequest();
      // The first value comes from a static lookup that takes aliasKey and keyAlias; its result is
      // then handed to a method invoked on the request.
      Object[] aliasArgs = ReflectionBridge.args(aliasKey, keyAlias);
      Method aliasLookup = ReflectionBridge.resolveMethod(-2722927717223804479L, opcode);
      Object aliasValue;
      try {
        // A null target makes this a static invocation; InvocationTargetException is unwrapped so
        // the looked-up method's own exception, not the reflection wrapper, reaches the outer
        // handler.
        aliasValue = aliasLookup.invoke(null, aliasArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] aliasValueArgs = ReflectionBridge.args(aliasValue);
      Method applyAliasValue = ReflectionBridge.resolveMethod(-2619482489493417423L, opcode);
      try {
        // Invoked on the request instance, so this resolved method must belong to PingRequest or a
        // supertype, and it has to run after the lookup whose value it applies.
        applyAliasValue.invoke(request, aliasValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The char argument carries the low 16 bits, so this pair is the split form of charKeyPair.
      Object[] charKeyArgs = ReflectionBridge.args(charKeyHigh, (char) charKeyLow);
      Method charKeyLookup = ReflectionBridge.resolveMethod(-2619832117404838956L, opcode);
      Object charKeyValue;
      try {
        charKeyValue = charKeyLookup.invoke(null, charKeyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] charKeyValueArgs = ReflectionBridge.args(charKeyValue);
      Method applyCharKeyValue = ReflectionBridge.resolveMethod(-2619913178349466310L, opcode);
      try {
        applyCharKeyValue.invoke(request, charKeyValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This value is looked up from plainKey alone, without keyAlias.
      Object[] plainArgs = ReflectionBridge.args(plainKey);
      Method plainLookup = ReflectionBridge.resolveMethod(-2619726609224085771L, opcode);
      Object plainValue;
      try {
        plainValue = plainLookup.invoke(null, plainArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] plainValueArgs = ReflectionBridge.args(plainValue);
      Method applyPlainValue = ReflectionBridge.resolveMethod(-2619813210446343644L, opcode);
      try {
        applyPlainValue.invoke(request, plainValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // keyAlias itself is applied to the request directly, with no lookup in between.
      Object[] keyAliasArgs = ReflectionBridge.args(keyAlias);
      Method applyKeyAlias = ReflectionBridge.resolveMethod(-2620169977462469747L, opcode);
      try {
        applyKeyAlias.invoke(request, keyAliasArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildNumberArgs = ReflectionBridge.args(buildNumberKey);
      Method buildNumberLookup = ReflectionBridge.resolveMethod(-2768062714021607015L, opcode);
      String buildNumber;
      try {
        // Unlike the earlier values, this result is cast to String and set through the typed
        // setBuildNumber call.
        buildNumber = (String) buildNumberLookup.invoke(null, buildNumberArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      request.setBuildNumber(buildNumber);
      // A no-argument static lookup whose result is unboxed from Long, so a null return would fail
      // with NullPointerException here.
      Object[] longArgs = ReflectionBridge.noArgs();
      Method longLookup = ReflectionBridge.resolveMethod(-2761674368380578540L, opcode);
      long longValue;
      try {
        longValue = (Long) longLookup.invoke(null, longArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] longValueArgs = ReflectionBridge.args(longValue);
      Method applyLongValue = ReflectionBridge.resolveMethod(-2620242988049881684L, opcode);
      try {
        applyLongValue.invoke(request, longValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The caller's Map is forwarded as it is to the resolved method.
      Object[] headersArgs = ReflectionBridge.args(headers);
      Method applyHeaders = ReflectionBridge.resolveMethod(-2619976790780510120L, opcode);
      try {
        applyHeaders.invoke(request, headersArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The send call receives the split form of sendKeyPair, the base URL and the filled request;
      // the reply is cast to PingResponse, so a reply of any other type throws ClassCastException.
      Object[] sendArgs = ReflectionBridge.args(sendKeyHigh, (char) sendKeyLow, baseUrl, request);
      Method send = ReflectionBridge.resolveMethod(-2620071341078403617L, opcode);
      Object reply;
      try {
        reply = send.invoke(null, sendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (PingResponse) reply;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Collects a long and four strings from static lookups before building the request, because
   * ObtainTicketRequest takes them all in its constructor along with the caller's keyAlias, two
   * ints and boolean. The build number and headers are applied after construction, and only then
   * is the request sent. Here opcode is the last parameter, while ping takes it first.
   */
  public static ObtainTicketResponse obtainTicket(String baseUrl, String keyAlias, int firstNumber, int secondNumber, boolean option, Map headers, long opcode) throws TicketException, IOException {
    try {
      long aliasKey = opcode ^ 0x6829c355a37fL;
      long plainKey = opcode ^ 0x6e2f3d74d183L;
      long charKeyPair = opcode ^ 0x7129e554de09L;
      long charKeyHigh = charKeyPair >>> 16;
      int charKeyLow = (int) (charKeyPair << 48 >>> 48);
      long lastFieldKey = opcode ^ 0x5976a423e67cL;
      long buildNumberKey = opcode ^ 0x3a9344b77d04L;
      long sendKeyPair = opcode ^ 0x1afadccefed0L;
      long sendKeyHigh = sendKeyPair >>> 16;
      int sendKeyLow = (int) (sendKeyPair << 48 >>> 48);
      // The long for the constructor's first argument comes from a no-argument lookup and is
      // unboxed from Long.
      Object[] longArgs = ReflectionBridge.noArgs();
      Method longLookup = ReflectionBridge.resolveMethod(-4874694344980451103L, opcode);
      long longValue;
      try {
        longValue = (Long) longLookup.invoke(null, longArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] aliasArgs = ReflectionBridge.args(aliasKey, keyAlias);
      Method aliasLookup = ReflectionBridge.resolveMethod(-4628817286629346252L, opcode);
      String aliasValue;
      try {
        aliasValue = (String) aliasLookup.invoke(null, aliasArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] plainArgs = ReflectionBridge.args(plainKey);
      Method plainLookup = ReflectionBridge.resolveMethod(-4732781700788704512L, opcode);
      String plainValue;
      try {
        plainValue = (String) plainLookup.invoke(null, plainArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] charKeyArgs = ReflectionBridge.args(charKeyHigh, (char) charKeyLow);
      Method charKeyLookup = ReflectionBridge.resolveMethod(-4732887346005494239L, opcode);
      String charKeyValue;
      try {
        charKeyValue = (String) charKeyLookup.invoke(null, charKeyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] lastFieldArgs = ReflectionBridge.args(lastFieldKey);
      Method lastFieldLookup = ReflectionBridge.resolveMethod(-4872866914495305104L, opcode);
      String lastFieldValue;
      try {
        lastFieldValue = (String) lastFieldLookup.invoke(null, lastFieldArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Argument order matters: the long value, keyAlias, the two ints and the flag, then the four
      // looked-up strings in the order they were fetched.
      ObtainTicketRequest request = new ObtainTicketRequest(longValue, keyAlias, firstNumber, secondNumber, option, aliasValue, plainValue, charKeyValue, lastFieldValue);
      Object[] buildNumberArgs = ReflectionBridge.args(buildNumberKey);
      Method buildNumberLookup = ReflectionBridge.resolveMethod(-4872673547292021652L, opcode);
      String buildNumber;
      try {
        buildNumber = (String) buildNumberLookup.invoke(null, buildNumberArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Both the build number and the headers are applied before the request is handed to the send
      // call.
      request.setBuildNumber(buildNumber);
      Object[] headersArgs = ReflectionBridge.args(headers);
      Method applyHeaders = ReflectionBridge.resolveMethod(-4731334443119614547L, opcode);
      try {
        applyHeaders.invoke(request, headersArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Uses the same split-key send as ping with this method's own constant, and casts the reply
      // to ObtainTicketResponse.
      Object[] sendArgs = ReflectionBridge.args(sendKeyHigh, (char) sendKeyLow, baseUrl, request);
      Method send = ReflectionBridge.resolveMethod(-4731393809146101718L, opcode);
      Object reply;
      try {
        reply = send.invoke(null, sendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ObtainTicketResponse) reply;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Follows the same order as obtainTicket, with different constants and method ids, and passes
   * ticketId as well as keyAlias to ProlongTicketRequest.
   */
  public static ProlongTicketResponse prolongTicket(String baseUrl, String ticketId, String keyAlias, long opcode, Map headers) throws TicketException, IOException {
    try {
      long aliasKey = opcode ^ 0x7b3c8ffc7b59L;
      long plainKey = opcode ^ 0x7d3a71dd09a5L;
      long charKeyPair = opcode ^ 0x623ca9fd062fL;
      long charKeyHigh = charKeyPair >>> 16;
      int charKeyLow = (int) (charKeyPair << 48 >>> 48);
      long lastFieldKey = opcode ^ 0x4a63e88a3e5aL;
      long buildNumberKey = opcode ^ 0x2986081ea522L;
      long sendKeyPair = opcode ^ 0x9ef906726f6L;
      long sendKeyHigh = sendKeyPair >>> 16;
      int sendKeyLow = (int) (sendKeyPair << 48 >>> 48);
      Object[] longArgs = ReflectionBridge.noArgs();
      Method longLookup = ReflectionBridge.resolveMethod(7241656565541660871L, opcode);
      long longValue;
      try {
        longValue = (Long) longLookup.invoke(null, longArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] aliasArgs = ReflectionBridge.args(aliasKey, keyAlias);
      Method aliasLookup = ReflectionBridge.resolveMethod(7486442897503218706L, opcode);
      String aliasValue;
      try {
        aliasValue = (String) aliasLookup.invoke(null, aliasArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] plainArgs = ReflectionBridge.args(plainKey);
      Method plainLookup = ReflectionBridge.resolveMethod(7383610954819105574L, opcode);
      String plainValue;
      try {
        plainValue = (String) plainLookup.invoke(null, plainArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] charKeyArgs = ReflectionBridge.args(charKeyHigh, (char) charKeyLow);
      Method charKeyLookup = ReflectionBridge.resolveMethod(7383505481531092487L, opcode);
      String charKeyValue;
      try {
        charKeyValue = (String) charKeyLookup.invoke(null, charKeyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] lastFieldArgs = ReflectionBridge.args(lastFieldKey);
      Method lastFieldLookup = ReflectionBridge.resolveMethod(7225473984826520150L, opcode);
      String lastFieldValue;
      try {
        lastFieldValue = (String) lastFieldLookup.invoke(null, lastFieldArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ticketId comes before keyAlias here, while ReleaseTicketRequest takes keyAlias first;
      // swapping them would put each string in the other's position.
      ProlongTicketRequest request = new ProlongTicketRequest(longValue, ticketId, keyAlias, aliasValue, plainValue, charKeyValue, lastFieldValue);
      Object[] buildNumberArgs = ReflectionBridge.args(buildNumberKey);
      Method buildNumberLookup = ReflectionBridge.resolveMethod(7225702538561893450L, opcode);
      String buildNumber;
      try {
        buildNumber = (String) buildNumberLookup.invoke(null, buildNumberArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      request.setBuildNumber(buildNumber);
      Object[] headersArgs = ReflectionBridge.args(headers);
      Method applyHeaders = ReflectionBridge.resolveMethod(7381680650205609355L, opcode);
      try {
        applyHeaders.invoke(request, headersArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sendArgs = ReflectionBridge.args(sendKeyHigh, (char) sendKeyLow, baseUrl, request);
      Method send = ReflectionBridge.resolveMethod(7381581703773722636L, opcode);
      Object reply;
      try {
        reply = send.invoke(null, sendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ProlongTicketResponse) reply;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same flow as prolongTicket, with opcode as the second parameter and its own XOR constants and
   * method ids.
   */
  public static ReleaseTicketResponse releaseTicket(String baseUrl, long opcode, String ticketId, String keyAlias, Map headers) throws TicketException, IOException {
    try {
      long aliasKey = opcode ^ 0x2ac5340a1d00L;
      long plainKey = opcode ^ 0x2cc3ca2b6ffcL;
      long charKeyPair = opcode ^ 0x33c5120b6076L;
      long charKeyHigh = charKeyPair >>> 16;
      int charKeyLow = (int) (charKeyPair << 48 >>> 48);
      long lastFieldKey = opcode ^ 0x1b9a537c5803L;
      long buildNumberKey = opcode ^ 0x787fb3e8c37bL;
      long sendKeyPair = opcode ^ 0x58162b9140afL;
      long sendKeyHigh = sendKeyPair >>> 16;
      int sendKeyLow = (int) (sendKeyPair << 48 >>> 48);
      Object[] longArgs = ReflectionBridge.noArgs();
      Method longLookup = ReflectionBridge.resolveMethod(155050651511557790L, opcode);
      long longValue;
      try {
        longValue = (Long) longLookup.invoke(null, longArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] aliasArgs = ReflectionBridge.args(aliasKey, keyAlias);
      Method aliasLookup = ReflectionBridge.resolveMethod(125082501056727627L, opcode);
      String aliasValue;
      try {
        aliasValue = (String) aliasLookup.invoke(null, aliasArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] plainArgs = ReflectionBridge.args(plainKey);
      Method plainLookup = ReflectionBridge.resolveMethod(13100623639254399L, opcode);
      String plainValue;
      try {
        plainValue = (String) plainLookup.invoke(null, plainArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] charKeyArgs = ReflectionBridge.args(charKeyHigh, (char) charKeyLow);
      Method charKeyLookup = ReflectionBridge.resolveMethod(12995008008882270L, opcode);
      String charKeyValue;
      try {
        charKeyValue = (String) charKeyLookup.invoke(null, charKeyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] lastFieldArgs = ReflectionBridge.args(lastFieldKey);
      Method lastFieldLookup = ReflectionBridge.resolveMethod(152941754639668239L, opcode);
      String lastFieldValue;
      try {
        lastFieldValue = (String) lastFieldLookup.invoke(null, lastFieldArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // keyAlias comes before ticketId in this constructor, the reverse of the prolong request.
      ReleaseTicketRequest request = new ReleaseTicketRequest(longValue, keyAlias, ticketId, aliasValue, plainValue, charKeyValue, lastFieldValue);
      Object[] buildNumberArgs = ReflectionBridge.args(buildNumberKey);
      Method buildNumberLookup = ReflectionBridge.resolveMethod(152994660848554515L, opcode);
      String buildNumber;
      try {
        buildNumber = (String) buildNumberLookup.invoke(null, buildNumberArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      request.setBuildNumber(buildNumber);
      Object[] headersArgs = ReflectionBridge.args(headers);
      Method applyHeaders = ReflectionBridge.resolveMethod(11732376188574674L, opcode);
      try {
        applyHeaders.invoke(request, headersArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sendArgs = ReflectionBridge.args(sendKeyHigh, (char) sendKeyLow, baseUrl, request);
      Method send = ReflectionBridge.resolveMethod(11809351849410133L, opcode);
      Object reply;
      try {
        reply = send.invoke(null, sendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ReleaseTicketResponse) reply;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Performs the exchange for any request type and, when verification is enabled and the response
   * code is OK, checks a value from the response before returning it. The opcode and char are
   * recombined into fullKey, which keys every method and field resolution in this method.
   */
  @NotNull
  public static AbstractFloatingResponse sendRequest(long opcode, char key, String baseUrl, AbstractRequest request) throws TicketException, IOException {
    try {
      // Shifts bind tighter than |, so this is (opcode << 16) | (the key's 16 bits): opcode
      // 0x12345678 with key 0x9ABC gives 0x123456789ABC, and the top 16 bits of opcode are shifted
      // out.
      long fullKey = opcode << 16 | (long) key << 48 >>> 48;
      long exchangeKey = fullKey ^ 0x61aafae5d7b3L;
      long checkKeyPair = fullKey ^ 0x5a3453aad02cL;
      long checkKeyHigh = checkKeyPair >>> 16;
      int checkKeyLow = (int) (checkKeyPair << 48 >>> 48);
      // Kept as an int because it is reused below both as a separator char and as a comparison
      // result.
      int verify = TicketException.isVerificationEnabled() ? 1 : 0;
      // The exchange receives the URL, the request and a key derived from fullKey.
      Object[] exchangeArgs = ReflectionBridge.args(baseUrl, request, exchangeKey);
      Method exchange = ReflectionBridge.resolveMethod(4649817286967233822L, fullKey);
      Object reply;
      try {
        reply = exchange.invoke(null, exchangeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The response is read from a field of the exchange reply through a Field resolved at run
      // time.
      AbstractFloatingResponse response = (AbstractFloatingResponse) ReflectionBridge.resolveField(4788418923766165359L,
          fullKey).get(reply);
      // With verification off, the response is returned without any inspection.
      if (verify == 0) {
        return response;
      }
      // Responses that are not OK are returned unchecked, so callers must inspect the response
      // code themselves.
      if (response.getResponseCode() != ResponseCode.OK) {
        return response;
      }
      // Reads a string from the response; it is later cut at a separator and its prefix parsed as
      // a long.
      Object[] checkValueArgs = ReflectionBridge.noArgs();
      Method checkValueGetter = ReflectionBridge.resolveMethod(4649742109195686460L, fullKey);
      String checkValue;
      try {
        checkValue = (String) checkValueGetter.invoke(response, checkValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Starts as verify, which is 1 here because the verify == 0 case has already returned.
      int separator = verify;
      // For a non-negative opcode the value must be present and pass the resolved check, after
      // which ':' becomes the separator.
      if (opcode >= 0L) {
        if (separator != 0) {
          if (checkValue == null) {
            // A missing value on an OK response is rejected with a TicketException whose message
            // comes from decodeString.
            throw new TicketException(decodeString(1704172140 - 6363, 1704172140 + 2055, (int) fullKey));
          }
          // Validate the value returned with a successful response.
          Object[] payloadArgs = ReflectionBridge.noArgs();
          Method payloadGetter = ReflectionBridge.resolveMethod(4649909347144554173L, fullKey);
          Object payload;
          try {
            payload = payloadGetter.invoke(response, payloadArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The check takes the high key part, the value, the low key part as a char, the payload
          // and an empty VerificationKey array; its return value is ignored, so it can reject the
          // response only by throwing.
          Object[] checkArgs = ReflectionBridge.args(checkKeyHigh, checkValue, (char) checkKeyLow, payload,
              new VerificationKey[]{});
          Method check = ReflectionBridge.resolveMethod(4808071956579347420L, fullKey);
          try {
            check.invoke(null, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // ':' (58) replaces the int 1, so the prefix before the first colon is what gets parsed.
        separator = ':';
      }
      // If the separator is absent, indexOf returns -1 and substring throws
      // StringIndexOutOfBoundsException; a non-numeric prefix throws NumberFormatException. A
      // value of "1500:x" yields a prefix of 1500.
      long prefixValue = Long.parseLong(checkValue.substring(0, checkValue.indexOf(separator)));
      Object[] referenceArgs = ReflectionBridge.noArgs();
      // The reference value comes from a no-argument static lookup, unboxed from Long.
      Method referenceLookup = ReflectionBridge.resolveMethod(4794505840459206193L, fullKey);
      long referenceValue;
      try {
        referenceValue = (Long) referenceLookup.invoke(null, referenceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A three-way comparison in the style of Long.compare: a prefix of 1500 against a reference
      // of 1000 gives 1.
      int comparison = prefixValue < referenceValue ? -1 : prefixValue == referenceValue ? 0 : 1;
      // For a positive opcode, a prefix below the reference raises TicketException; otherwise
      // comparison becomes verify, which is 1, so the response is returned.
      if (opcode > 0L) {
        if (comparison < 0) {
          throw new TicketException(decodeString(1704172140 - 6364, -1704172140 - 14158, (int) fullKey));
        }
        comparison = verify;
      }
      // When opcode is 0, a prefix that differs from the reference returns the response, and an
      // equal one falls through to the exception below.
      if (comparison != 0) {
        return response;
      }
      throw new TicketException(decodeString(1704172140 - 6363, 1704172140 + 2055, (int) fullKey));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns one of two looked-up strings, or the table string itself in default mode, choosing by
   * whether text equals the string decodeString yields for this opcode.
   */
  public static String resolveString(long opcode, String text) {
    try {
      long matchKey = opcode ^ 0xf96fd3e8023L;
      long fallbackKey = opcode ^ 0x781135dff39fL;
      boolean defaultMode = TicketException.isDefaultMode();
      // The decoded entry depends on opcode, because its low 32 bits are passed to decodeString as
      // the seed that picks both the slot and the key.
      String decoded = decodeString(2047444470 - (char) -22087, 2047444470 - (char) -5249, (int) opcode);
      // In default mode the decoded string is returned and text is ignored.
      if (defaultMode) {
        return decoded;
      }
      // decoded is never null here, so a null text goes to the fallback lookup instead of
      // throwing.
      if (decoded.equals(text)) {
        Object[] matchArgs = ReflectionBridge.args(matchKey);
        Method matchLookup = ReflectionBridge.resolveMethod(2101798847548067461L, opcode);
        try {
          return (String) matchLookup.invoke(null, matchArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] fallbackArgs = ReflectionBridge.args(fallbackKey);
      Method fallbackLookup = ReflectionBridge.resolveMethod(2241788738976821812L, opcode);
      try {
        return (String) fallbackLookup.invoke(null, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Maps prefix and seed to a slot of the string table, decodes that slot once with keys derived
   * from suffix and seed, caches the result and returns the cached string on later calls. The slot
   * must lie in 0..2, the length of both arrays, or an ArrayIndexOutOfBoundsException results.
   */
  private static String decodeString(int prefix, int suffix, int seed) {
    // The XOR of prefix, seed and the constant, masked to 16 bits, picks the slot; for a given
    // call site only the seed varies at run time.
    int index = (prefix ^ seed ^ 0xffffc292) & 0xffff;
    if (decodedStrings[index] == null) {
      // toCharArray returns a fresh array, so encodedStrings keeps the encoded form.
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first encoded char picks a shift from this table; the cases cover 0
      // through 254, so only 255 reaches the default.
      switch (chars[0] & 0xff) {
        case 0: shift = 127; break;
        case 1: shift = 220; break;
        case 2: shift = 44; break;
        case 3: shift = 188; break;
        case 4: shift = 32; break;
        case 5: shift = 97; break;
        case 6: shift = 157; break;
        case 7: shift = 113; break;
        case 8: shift = 28; break;
        case 9: shift = 148; break;
        case 10: shift = 210; break;
        case 11: shift = 73; break;
        case 12: shift = 16; break;
        case 13: shift = 57; break;
        case 14: shift = 109; break;
        case 15: shift = 122; break;
        case 16: shift = 25; break;
        case 17: shift = 31; break;
        case 18: shift = 6; break;
        case 19: shift = 165; break;
        case 20: shift = 92; break;
        case 21: shift = 12; break;
        case 22: shift = 14; break;
        case 23: shift = 87; break;
        case 24: shift = 61; break;
        case 25: shift = 104; break;
        case 26: shift = 33; break;
        case 27: shift = 76; break;
        case 28: shift = 192; break;
        case 29: shift = 149; break;
        case 30: shift = 153; break;
        case 31: shift = 195; break;
        case 32: shift = 66; break;
        case 33: shift = 114; break;
        case 34: shift = 99; break;
        case 35: shift = 86; break;
        case 36: shift = 68; break;
        case 37: shift = 162; break;
        case 38: shift = 161; break;
        case 39: shift = 198; break;
        case 40: shift = 146; break;
        case 41: shift = 251; break;
        case 42: shift = 229; break;
        case 43: shift = 224; break;
        case 44: shift = 100; break;
        case 45: shift = 242; break;
        case 46: shift = 181; break;
        case 47: shift = 88; break;
        case 48: shift = 230; break;
        case 49: shift = 129; break;
        case 50: shift = 36; break;
        case 51: shift = 17; break;
        case 52: shift = 152; break;
        case 53: shift = 50; break;
        case 54: shift = 227; break;
        case 55: shift = 9; break;
        case 56: shift = 42; break;
        case 57: shift = 141; break;
        case 58: shift = 19; break;
        case 59: shift = 94; break;
        case 60: shift = 156; break;
        case 61: shift = 98; break;
        case 62: shift = 35; break;
        case 63: shift = 196; break;
        case 64: shift = 37; break;
        case 65: shift = 246; break;
        case 66: shift = 24; break;
        case 67: shift = 217; break;
        case 68: shift = 215; break;
        case 69: shift = 216; break;
        case 70: shift = 84; break;
        case 71: shift = 130; break;
        case 72: shift = 20; break;
        case 73: shift = 96; break;
        case 74: shift = 177; break;
        case 75: shift = 45; break;
        case 76: shift = 81; break;
        case 77: shift = 64; break;
        case 78: shift = 40; break;
        case 79: shift = 29; break;
        case 80: shift = 41; break;
        case 81: shift = 120; break;
        case 82: shift = 43; break;
        case 83: shift = 247; break;
        case 84: shift = 119; break;
        case 85: shift = 239; break;
        case 86: shift = 234; break;
        case 87: shift = 140; break;
        case 88: shift = 193; break;
        case 89: shift = 183; break;
        case 90: shift = 189; break;
        case 91: shift = 63; break;
        case 92: shift = 124; break;
        case 93: shift = 184; break;
        case 94: shift = 138; break;
        case 95: shift = 95; break;
        case 96: shift = 27; break;
        case 97: shift = 203; break;
        case 98: shift = 54; break;
        case 99: shift = 131; break;
        case 100: shift = 82; break;
        case 101: shift = 187; break;
        case 102: shift = 112; break;
        case 103: shift = 237; break;
        case 104: shift = 206; break;
        case 105: shift = 182; break;
        case 106: shift = 118; break;
        case 107: shift = 74; break;
        case 108: shift = 23; break;
        case 109: shift = 144; break;
        case 110: shift = 62; break;
        case 111: shift = 231; break;
        case 112: shift = 125; break;
        case 113: shift = 142; break;
        case 114: shift = 48; break;
        case 115: shift = 49; break;
        case 116: shift = 218; break;
        case 117: shift = 139; break;
        case 118: shift = 171; break;
        case 119: shift = 158; break;
        case 120: shift = 160; break;
        case 121: shift = 199; break;
        case 122: shift = 89; break;
        case 123: shift = 56; break;
        case 124: shift = 232; break;
        case 125: shift = 67; break;
        case 126: shift = 51; break;
        case 127: shift = 38; break;
        case 128: shift = 116; break;
        case 129: shift = 180; break;
        case 130: shift = 137; break;
        case 131: shift = 65; break;
        case 132: shift = 105; break;
        case 133: shift = 186; break;
        case 134: shift = 59; break;
        case 135: shift = 34; break;
        case 136: shift = 173; break;
        case 137: shift = 78; break;
        case 138: shift = 174; break;
        case 139: shift = 85; break;
        case 140: shift = 213; break;
        case 141: shift = 108; break;
        case 142: shift = 159; break;
        case 143: shift = 2; break;
        case 144: shift = 101; break;
        case 145: shift = 233; break;
        case 146: shift = 22; break;
        case 147: shift = 132; break;
        case 148: shift = 163; break;
        case 149: shift = 10; break;
        case 150: shift = 60; break;
        case 151: shift = 179; break;
        case 152: shift = 170; break;
        case 153: shift = 244; break;
        case 154: shift = 80; break;
        case 155: shift = 223; break;
        case 156: shift = 30; break;
        case 157: shift = 13; break;
        case 158: shift = 208; break;
        case 159: shift = 197; break;
        case 160: shift = 205; break;
        case 161: shift = 8; break;
        case 162: shift = 117; break;
        case 163: shift = 70; break;
        case 164: shift = 190; break;
        case 165: shift = 204; break;
        case 166: shift = 252; break;
        case 167: shift = 26; break;
        case 168: shift = 243; break;
        case 169: shift = 225; break;
        case 170: shift = 69; break;
        case 171: shift = 21; break;
        case 172: shift = 90; break;
        case 173: shift = 77; break;
        case 174: shift = 147; break;
        case 175: shift = 72; break;
        case 176: shift = 0; break;
        case 177: shift = 102; break;
        case 178: shift = 214; break;
        case 179: shift = 228; break;
        case 180: shift = 185; break;
        case 181: shift = 15; break;
        case 182: shift = 169; break;
        case 183: shift = 4; break;
        case 184: shift = 151; break;
        case 185: shift = 91; break;
        case 186: shift = 201; break;
        case 187: shift = 221; break;
        case 188: shift = 255; break;
        case 189: shift = 47; break;
        case 190: shift = 106; break;
        case 191: shift = 46; break;
        case 192: shift = 1; break;
        case 193: shift = 249; break;
        case 194: shift = 126; break;
        case 195: shift = 245; break;
        case 196: shift = 209; break;
        case 197: shift = 71; break;
        case 198: shift = 168; break;
        case 199: shift = 134; break;
        case 200: shift = 53; break;
        case 201: shift = 7; break;
        case 202: shift = 110; break;
        case 203: shift = 143; break;
        case 204: shift = 166; break;
        case 205: shift = 200; break;
        case 206: shift = 241; break;
        case 207: shift = 164; break;
        case 208: shift = 135; break;
        case 209: shift = 150; break;
        case 210: shift = 226; break;
        case 211: shift = 238; break;
        case 212: shift = 58; break;
        case 213: shift = 83; break;
        case 214: shift = 123; break;
        case 215: shift = 253; break;
        case 216: shift = 39; break;
        case 217: shift = 207; break;
        case 218: shift = 194; break;
        case 219: shift = 111; break;
        case 220: shift = 172; break;
        case 221: shift = 75; break;
        case 222: shift = 107; break;
        case 223: shift = 211; break;
        case 224: shift = 167; break;
        case 225: shift = 3; break;
        case 226: shift = 115; break;
        case 227: shift = 236; break;
        case 228: shift = 52; break;
        case 229: shift = 155; break;
        case 230: shift = 202; break;
        case 231: shift = 145; break;
        case 232: shift = 121; break;
        case 233: shift = 178; break;
        case 234: shift = 133; break;
        case 235: shift = 11; break;
        case 236: shift = 18; break;
        case 237: shift = 250; break;
        case 238: shift = 128; break;
        case 239: shift = 212; break;
        case 240: shift = 103; break;
        case 241: shift = 154; break;
        case 242: shift = 254; break;
        case 243: shift = 5; break;
        case 244: shift = 175; break;
        case 245: shift = 191; break;
        case 246: shift = 248; break;
        case 247: shift = 55; break;
        case 248: shift = 240; break;
        case 249: shift = 136; break;
        case 250: shift = 235; break;
        case 251: shift = 222; break;
        case 252: shift = 176; break;
        case 253: shift = 219; break;
        case 254: shift = 93; break;
        default: shift = 79; break;
      }
      // The low byte and the second byte of suffix ^ seed, each reduced by the shift modulo 256,
      // become the even and odd keys: a byte of 0x10 with a shift of 0x20 gives 0x10 - 0x20 + 256
      // = 0xF0.
      int keyMix = suffix ^ seed;
      int evenKey = (keyMix & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((keyMix & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys.
      for (int position = 0; position < chars.length; position++) {
        char c = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (c ^ evenKey);
          // Each key is rotated right by 3 within 8 bits and XORed with the decoded char, so every
          // output char depends on all earlier chars of the same parity: key 0x10 rotates to 0x02,
          // and with a decoded char of 0x41 the next key is 0x43.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned and cached, so later calls for the same slot return the same instance without
      // decoding again.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * Rethrows any Throwable without wrapping or declaring it: the unchecked cast to T is erased at
   * run time, and T is inferred as RuntimeException at the call sites, so checked exceptions get
   * past the compiler. The RuntimeException return type only lets callers write throw
   * sneakyThrow(...) so the compiler sees that path end; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
