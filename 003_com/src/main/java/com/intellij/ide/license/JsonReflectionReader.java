/*
 * Walks a JSON byte payload with a Jackson streaming parser and reports what it finds to a
 * ReaderContext. Most steps are not direct calls: each packs its arguments with ReflectionBridge,
 * looks up a Method or field by a fixed numeric id plus a long key, invokes it, and rethrows the
 * target's own exception rather than InvocationTargetException. The private readers branch on the
 * parser's current token: scalars go to a value callback, and objects and arrays go through begin
 * and end callbacks on the context around their contents. Each long parameter is XORed with fixed
 * constants to derive the extra key that the resolved call expects. A callback returning false
 * raises StopSignal, which parseDocument catches so that the context filled so far is still
 * returned.
 */
package com.intellij.ide.license;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Holds only static members. The two arrays set up in the static block are shared by every call,
 * and decodeString fills the cache lazily on first use of each slot.
 */
@ApiStatus.Internal
public final class JsonReflectionReader {
  /**
   * Interned strings built once in the static block; decodeString reads a slot from here and
   * transforms it.
   */
  private static final String[] stringTable;
  /**
   * Per-slot results of decodeString, the same length as stringTable; a null slot means it has not
   * been decoded yet.
   */
  private static final String[] decodedCache;

  static {
    // The table is fixed at two slots, so decodeString indexes must land on 0 or 1.
    String[] strings = new String[2];
    int index = 0;
    // Length of the first chunk; after the first chunk, each later length is read from the
    // character just before that chunk.
    int chunk = 17;
    int offset = -1;
    while (true) {
      offset += 1;
      // Takes the next chunk of chunk characters, starting one past the previous end, and works on
      // a copy of them.
      char[] chars = "".substring(offset, offset + chunk).toCharArray();
      int read = 0;
      // The ready flag alternates the inner loop between checking the bound and transforming one
      // character, so each character is XORed exactly once.
      boolean ready = chars.length > 1;
      while (true) {
        if (!ready) {
          // XORs the character with 117 combined with one of seven values chosen by its position
          // mod 7. For example, position 9 gives 9 % 7 = 2, so it uses 117 ^ 85.
          chars[read] = (char) (chars[read] ^ (117 ^ switch (read % 7) {
            case 0 -> 5;
            case 1 -> 101;
            case 2 -> 85;
            case 3 -> 114;
            case 4 -> 21;
            case 5 -> 76;
            default -> 79;
          }));
          read += 1;
          ready = true;
          continue;
        }

        if (chars.length <= read) {
          break;
        }
        ready = false;
      }
      // Interns the result so that equal strings decoded later share one instance.
      strings[index++] = new String(chars).intern();
      offset += chunk;
      if (offset >= "".length()) {
        break;
      }
      // The character at the new offset holds the length of the next chunk and is not part of any
      // chunk itself.
      chunk = "".charAt(offset);
    }
    stringTable = strings;
    // The cache starts empty; decodeString fills it on demand.
    decodedCache = new String[2];
  }

  /**
   * Builds a key from the high bits of key and the low 16 bits of baseUrl. For example, key = 1
   * and baseUrl = 'A' (65) give (1 << 16) | 65 = 65601. That key selects the method and, XORed
   * with a constant, becomes one of the packed arguments. The method is invoked statically, and
   * its result is returned unchanged.
   */
  public static Object callWithKey(long key, byte[] resourceBytes, char baseUrl, Handler errorReporter) throws Throwable {
    long salt = (key << 16 | ((long) baseUrl << 48) >>> 48);
    Object[] args = ReflectionBridge.packArguments(resourceBytes, salt ^ 0x3f04949bc2a2L, errorReporter, null);
    Method method = ReflectionBridge.findMethod(7142851537915704666L, salt);
    Object result;
    try {
      result = method.invoke(null, args);
    } catch (InvocationTargetException exception) {
      // Unwraps the reflective wrapper so callers can catch the exception the target method really
      // threw.
      throw exception.getTargetException();
    }
    return result;
  }

  /**
   * Packs the bytes with a ReflectionArguments holder built from baseUrl, the handler and a key
   * derived from listSize. It invokes the resolved static method, expects a ReflectionArguments
   * back, and reads one String field from it through a field lookup keyed the same way. A
   * different return type would fail the cast.
   */
  public static Object invokeForString(byte[] resourceBytes, long listSize, Handler errorHandler, String baseUrl) throws Throwable {
    Object[] args = ReflectionBridge.packArguments(listSize ^ 0x20656f09661bL, resourceBytes, new ReflectionArguments(baseUrl, errorHandler, listSize ^ 0x74eb1060262fL));
    Method method = ReflectionBridge.findMethod(-6462082984937322331L, listSize);
    Object result;
    try {
      result = method.invoke(null, args);
    } catch (InvocationTargetException exception) {
      throw exception.getTargetException();
    }
    ReflectionArguments holder = (ReflectionArguments) result;
    return (String) ReflectionBridge.findField(-6461830004433678702L, listSize).get(holder);
  }

  /**
   * Runs in two steps. A static method first builds a ReflectiveModelAccessor around the handlers.
   * A second method is then invoked on that instance with two values split out of a derived key,
   * and its return value is passed through.
   */
  public static Object invokeChained(byte[] resourceBytes, long pairCount, Handler errorReporter, Handler... propertiesBundle) throws Throwable {
    long salt = pairCount ^ 0x639ad49b2652L;
    long baseValue = pairCount ^ 0x60009e5b9ee7L;
    long listValue = pairCount ^ 0x2f650ce7a7e3L;
    // Splits listValue into its upper 48 bits and its low 16 bits. For example, listValue =
    // 0x12345 gives map1 = 0x1 and map2 = (char) 0x2345.
    long map1 = listValue >>> 16;
    char map2 = (char) ((int) ((listValue << 48) >>> 48));
    Object[] createArgs = ReflectionBridge.packArguments(baseValue, resourceBytes, new ReflectiveModelAccessor(propertiesBundle, errorReporter, salt));
    Method methodCreate = ReflectionBridge.findMethod(6822480261954269273L, pairCount);
    Object created;
    try {
      created = methodCreate.invoke(null, createArgs);
    } catch (InvocationTargetException exception) {
      throw exception.getTargetException();
    }
    // The cast assumes the create step returns the accessor type; any other result fails here
    // before the second call is made.
    ReflectiveModelAccessor context = (ReflectiveModelAccessor) created;
    Object[] parseArgs = ReflectionBridge.packArguments(map1, map2);
    Method methodParse = ReflectionBridge.findMethod(6822619503911046736L, pairCount);
    try {
      return methodParse.invoke(context, parseArgs);
    } catch (InvocationTargetException exception) {
      throw exception.getTargetException();
    }
  }

  /**
   * Creates a parser over the whole payload, advances it to the first token and hands the parser
   * and parseContext to the resolved reader. The same context object it was given is returned,
   * whether reading finished or stopped early.
   */
  private static ReaderContext parseDocument(long channelState, byte[] payloadBytes, ReaderContext parseContext) throws Throwable {
    long salt = channelState ^ 0x3a0e211deb78L;
    String outcome = AuthUtils.marker();
    try {
      JsonParser parser = new JsonFactory().createParser(payloadBytes);
      try {
        // nextToken returns null on an empty payload, so an empty document leaves the context
        // untouched.
        if (outcome != null && parser.nextToken() != null) {
          Object[] args = ReflectionBridge.packArguments(salt, null, parser, parseContext);
          Method method = ReflectionBridge.findMethod(-4591872728710124825L, channelState);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
        }
      } catch (Throwable throwable) {
        try {
          if (channelState >= 0L && (outcome == null || parser != null)) {
            try {
              parser.close();
            } catch (Throwable suppressed) {
              throwable.addSuppressed(suppressed);
            }
          }
        } catch (Throwable throwable1) {
          throw unwrapThrowable(throwable1);
        }
        throw unwrapThrowable(throwable);
      }
      // Normal path: the parser is closed once reading returns.
      try {
        if (outcome == null || parser != null) {
          parser.close();
        }
      } catch (Throwable throwable) {
        throw unwrapThrowable(throwable);
      }
    } catch (StopSignal ignored) {
      // parsing was stopped early; the context read so far is returned
    }
    return parseContext;
  }

  /**
   * Handles a field whose value should be an object. Any other starting token goes to the
   * token-failure callback. The context is asked whether to enter entryName. If it says yes, the
   * parser moves past START_OBJECT and the contents are read. If it says no, skipChildren jumps to
   * the matching END_OBJECT. Either way the parser must then sit on END_OBJECT before the end
   * callback runs.
   */
  private static void readObjectEntry(long fieldChannel, String entryName, JsonParser parser, ReaderContext parseContext) throws IOException {
    try {
      long salt = fieldChannel ^ 0x290be76045c8L;
      long salt2 = fieldChannel ^ 0x48dcccab0b17L;
      long salt3 = fieldChannel ^ 0x53aa4a4f36a1L;
      long salt4 = fieldChannel ^ 0x19281b9c1a5aL;
      String outcome = AuthUtils.marker();
      JsonToken token = parser.currentToken();
      try {
        if (outcome == null || token != JsonToken.START_OBJECT) {
          Object[] tokenArgs = ReflectionBridge.packArguments(token, salt4);
          Method tokenMethod = ReflectionBridge.findMethod(3116417819918698414L, fieldChannel);
          try {
            tokenMethod.invoke(null, tokenArgs);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          return;
        }
        Object[] beginArgs = ReflectionBridge.packArguments(entryName, salt);
        Method beginMethod = ReflectionBridge.findMethod(3116337648221775752L, fieldChannel);
        boolean enter;
        try {
          // The begin callback runs on parseContext itself, so the context decides per entry name
          // whether its contents are read.
          enter = (Boolean) beginMethod.invoke(parseContext, beginArgs);
        } catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
        if (enter) {
          parser.nextToken();
          Object[] readArgs = ReflectionBridge.packArguments(parser, parseContext, salt2);
          Method readMethod = ReflectionBridge.findMethod(3116274493198438802L, fieldChannel);
          try {
            readMethod.invoke(null, readArgs);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
        } else {
          // skipChildren leaves the parser on the matching END_OBJECT, so the check below holds
          // for both branches.
          parser.skipChildren();
        }
        token = parser.currentToken();
        if (fieldChannel < 0L) {
          return;
        }
        // A different token here means the nested read stopped somewhere other than the object's
        // end, which is reported as a failure.
        if (token != JsonToken.END_OBJECT) {
          Object[] tokenArgs = ReflectionBridge.packArguments(token, salt4);
          Method tokenMethod = ReflectionBridge.findMethod(3116417819918698414L, fieldChannel);
          try {
            tokenMethod.invoke(null, tokenArgs);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          return;
        }
        Object[] endArgs = ReflectionBridge.packArguments(entryName, salt3);
        Method endMethod = ReflectionBridge.findMethod(3116478529231543194L, fieldChannel);
        boolean end;
        try {
          // The end callback's answer decides whether reading goes on past this object or stops
          // the whole document.
          end = (Boolean) endMethod.invoke(parseContext, endArgs);
        } catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
        if (end) {
          parser.nextToken();
        } else {
          // Caught only in parseDocument, so every enclosing reader is abandoned at once.
          throw new StopSignal();
        }
      } catch (IOException error) {
        throw unwrapThrowable(error);
      }
    } catch (Throwable throwable) {
      // Re-raises the throwable unchanged through the generic helper, so checked exceptions from
      // the invoked targets leave this method without wrapping.
      throw rethrow(throwable);
    }
  }

  /**
   * Loops over the members of an object. For each FIELD_NAME it takes the name, moves to the value
   * and hands both to the resolved entry reader. That reader has to advance the parser, or the
   * loop keeps seeing the same token. END_OBJECT ends the loop normally.
   */
  private static void readObjectFields(JsonParser parser, ReaderContext parseContext, long listId) throws IOException {
    try {
      long salt = listId ^ 0x4b6114828c0fL;
      long salt2 = listId ^ 0x51f4d737114dL;
      String outcome = AuthUtils.marker();
      while (true) {
        JsonToken token = parser.currentToken();
        try {
          if (token == JsonToken.FIELD_NAME) {
            // The name must be read before nextToken, since afterwards the current token is the
            // value.
            String fieldName = parser.currentName();
            parser.nextToken();
            Object[] entryArgs = ReflectionBridge.packArguments(fieldName, parser, parseContext, salt);
            Method entryMethod = ReflectionBridge.findMethod(2317989135351834509L, listId);
            try {
              entryMethod.invoke(null, entryArgs);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            if (outcome == null) {
              return;
            }
            continue;
          }
          if (outcome != null && token == JsonToken.END_OBJECT) {
            return;
          }
          if (outcome != null && listId == 0L) {
            continue;
          }
          // Lets a positive listId end the loop on END_ARRAY as well as END_OBJECT.
          if (outcome != null && listId > 0L && token == JsonToken.END_ARRAY) {
            return;
          }
          // Any other token inside an object is reported through the token-failure callback with a
          // derived key.
          Object[] tokenArgs = ReflectionBridge.packArguments(token, salt2);
          Method tokenMethod = ReflectionBridge.findMethod(2317372085142850745L, listId);
          try {
            tokenMethod.invoke(null, tokenArgs);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
        } catch (IOException error) {
          throw unwrapThrowable(error);
        }
        if (outcome == null) {
          return;
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Dispatches on the current token. For a scalar, its text goes to the context together with
   * fieldName; true moves the parser on, false stops reading. START_OBJECT and START_ARRAY go to
   * their resolved readers. Anything else builds a message from a decoded prefix plus the token's
   * name and passes it to a failure method.
   */
  private static void readValue(String fieldName, JsonParser parser, ReaderContext parseContext, long parentName) throws IOException {
    try {
      long salt = parentName ^ 0x4a96f8735f78L;
      long salt2 = parentName ^ 0x3bdd8298718L;
      long salt3 = parentName ^ 0x766fe61233eeL;
      String outcome = AuthUtils.marker();
      JsonToken token = parser.currentToken();
      try {
        if (outcome != null && token.isScalarValue()) {
          // getText returns the scalar's textual form, so numbers and booleans reach the context
          // as strings too.
          Object[] valueArgs = ReflectionBridge.packArguments(fieldName, salt, parser.getText());
          Method valueMethod = ReflectionBridge.findMethod(-6042082518588049660L, parentName);
          boolean accepted;
          try {
            accepted = (Boolean) valueMethod.invoke(parseContext, valueArgs);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          if (accepted) {
            parser.nextToken();
          } else {
            // Reading stops when the context declines a value; parseDocument catches the signal.
            throw new StopSignal();
          }
          return;
        }
        if (parentName >= 0L && outcome != null) {
          if (token == JsonToken.START_OBJECT) {
            Object[] objArgs = ReflectionBridge.packArguments(salt2, fieldName, parser, parseContext);
            Method objMethod = ReflectionBridge.findMethod(-6042038878123489657L, parentName);
            try {
              objMethod.invoke(null, objArgs);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            return;
          }
          if (parentName <= 0L) {
            return;
          }
          if (token == JsonToken.START_ARRAY) {
            Object[] arrayArgs = ReflectionBridge.packArguments(fieldName, parser, parseContext, salt3);
            Method arrayMethod = ReflectionBridge.findMethod(-6041891536574603505L, parentName);
            try {
              arrayMethod.invoke(null, arrayArgs);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            return;
          }
        } else if (token == JsonToken.START_OBJECT) {
          Object[] arrayArgs = ReflectionBridge.packArguments(fieldName, parser, parseContext, salt3);
          Method arrayMethod = ReflectionBridge.findMethod(-6041891536574603505L, parentName);
          try {
            arrayMethod.invoke(null, arrayArgs);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          if (outcome != null) {
            return;
          }
        }
      } catch (IOException error) {
        throw unwrapThrowable(error);
      }
      // The token's enum name, such as END_ARRAY, is appended to the decoded prefix so the message
      // says which token was unexpected.
      Object[] failArgs = ReflectionBridge.packArguments(decodeString(-1205188650 - 11532, -1205188650 - 374, (int) parentName) + token.name());
      Method failMethod = ReflectionBridge.findMethod(-6041976543073083500L, parentName);
      try {
        failMethod.invoke(null, failArgs);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Handles a value that should be an array and mirrors readObjectEntry. The context's begin
   * callback decides whether the items are read or skipped. The parser must end on END_ARRAY, and
   * the end callback's answer decides whether reading goes on or stops.
   */
  private static void readArrayItems(String name, JsonParser parser, ReaderContext parseContext, long idValue) throws IOException {
    try {
      long salt = idValue ^ 0x795ec81b661aL;
      long salt2 = idValue ^ 0x766fe61233eeL;
      long salt3 = idValue ^ 0x2ca950c6d121L;
      long salt4 = idValue ^ 0x6cfa25a7aeacL;
      String outcome = AuthUtils.marker();
      JsonToken token = parser.currentToken();
      try {
        if (outcome == null || token != JsonToken.START_ARRAY) {
          Object[] tokenArgs = ReflectionBridge.packArguments(token, salt4);
          Method tokenMethod = ReflectionBridge.findMethod(-6932789506646461608L, idValue);
          try {
            tokenMethod.invoke(null, tokenArgs);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          return;
        }
        Object[] arrayArgs = ReflectionBridge.packArguments(name, salt);
        Method arrayMethod = ReflectionBridge.findMethod(-6932644556648637244L, idValue);
        boolean enter;
        try {
          enter = (Boolean) arrayMethod.invoke(parseContext, arrayArgs);
        } catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
        if (enter) {
          parser.nextToken();
          // Each item is read with a null name because array elements have none. Each item call
          // must move the parser forward, or this loop would never reach END_ARRAY.
          while (parser.currentToken() != JsonToken.END_ARRAY) {
            Object[] itemArgs = ReflectionBridge.packArguments(null, parser, parseContext, salt2);
            Method itemMethod = ReflectionBridge.findMethod(-6932698058915522452L, idValue);
            try {
              itemMethod.invoke(null, itemArgs);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
          }
        } else {
          // Skipping leaves the parser on the matching END_ARRAY, so the end check below applies
          // either way.
          parser.skipChildren();
        }
        token = parser.currentToken();
        if (idValue < 0L) {
          return;
        }
        if (token != JsonToken.END_ARRAY) {
          Object[] tokenArgs = ReflectionBridge.packArguments(token, salt4);
          Method tokenMethod = ReflectionBridge.findMethod(-6932789506646461608L, idValue);
          try {
            tokenMethod.invoke(null, tokenArgs);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          return;
        }
        // Argument order differs from the begin call: the derived key comes before the name.
        Object[] endArgs = ReflectionBridge.packArguments(salt3, name);
        Method endMethod = ReflectionBridge.findMethod(-6932567560179558348L, idValue);
        boolean end;
        try {
          end = (Boolean) endMethod.invoke(parseContext, endArgs);
        } catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
        if (end) {
          // Moves past END_ARRAY so the caller sees the token that follows the array.
          parser.nextToken();
        } else {
          throw new StopSignal();
        }
      } catch (IOException error) {
        throw unwrapThrowable(error);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Builds a message from a decoded prefix and the token's enum name and hands it to the resolved
   * method; whatever that method throws reaches the caller unchanged.
   */
  private static void failOnToken(JsonToken token, long sessionId) throws IOException {
    try {
      Object[] args = ReflectionBridge.packArguments(decodeString(2074051680 + 809, -2074051680 - 30339, (int) sessionId) + token.name());
      Method method = ReflectionBridge.findMethod(3559124418889728726L, sessionId);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Raises ParseFailure with the given message.
   */
  private static void throwParseError(String message) throws IOException {
    throw new ParseFailure(message);
  }

  /**
   * Returns its argument as is, so throw unwrapThrowable(x) rethrows x itself.
   */
  private static Throwable unwrapThrowable(Throwable throwable) {
    return throwable;
  }

  /**
   * Decodes one stringTable slot and caches it. The slot is the low 16 bits of offset ^ seed ^
   * 0xffffb264, so callers must pass values that give 0 or 1. A 256-entry table keyed by the low
   * byte of the first character gives a mask. The low and high bytes of length ^ seed, each minus
   * the mask and wrapped into 0..255, become keys for even and odd positions.
   */
  private static String decodeString(int offset, int length, int seed) {
    int index = (offset ^ seed ^ 0xffffb264) & 0xffff;
    // Decoding runs once per slot; later calls with the same slot return the cached string.
    if (decodedCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int mask = switch (chars[0] & 0xff) {
        case 0 -> 63;
        case 1 -> 136;
        case 2 -> 141;
        case 3 -> 30;
        case 4 -> 127;
        case 5 -> 165;
        case 6 -> 139;
        case 7 -> 2;
        case 8 -> 194;
        case 9 -> 0;
        case 10 -> 253;
        case 11 -> 126;
        case 12 -> 5;
        case 13 -> 82;
        case 14 -> 133;
        case 15 -> 53;
        case 16 -> 252;
        case 17 -> 94;
        case 18 -> 166;
        case 19 -> 123;
        case 20 -> 67;
        case 21 -> 26;
        case 22 -> 132;
        case 23 -> 103;
        case 24 -> 109;
        case 25 -> 218;
        case 26 -> 60;
        case 27 -> 196;
        case 28 -> 226;
        case 29 -> 202;
        case 30 -> 200;
        case 31 -> 212;
        case 32 -> 13;
        case 33 -> 227;
        case 34 -> 203;
        case 35 -> 28;
        case 36 -> 110;
        case 37 -> 50;
        case 38 -> 191;
        case 39 -> 171;
        case 40 -> 178;
        case 41 -> 245;
        case 42 -> 10;
        case 43 -> 78;
        case 44 -> 19;
        case 45 -> 160;
        case 46 -> 223;
        case 47 -> 161;
        case 48 -> 73;
        case 49 -> 20;
        case 50 -> 68;
        case 51 -> 250;
        case 52 -> 145;
        case 53 -> 69;
        case 54 -> 66;
        case 55 -> 175;
        case 56 -> 6;
        case 57 -> 170;
        case 58 -> 34;
        case 59 -> 187;
        case 60 -> 112;
        case 61 -> 150;
        case 62 -> 140;
        case 63 -> 233;
        case 64 -> 210;
        case 65 -> 169;
        case 66 -> 146;
        case 67 -> 143;
        case 68 -> 70;
        case 69 -> 129;
        case 70 -> 89;
        case 71 -> 243;
        case 72 -> 239;
        case 73 -> 85;
        case 74 -> 43;
        case 75 -> 255;
        case 76 -> 90;
        case 77 -> 236;
        case 78 -> 144;
        case 79 -> 198;
        case 80 -> 51;
        case 81 -> 241;
        case 82 -> 214;
        case 83 -> 83;
        case 84 -> 222;
        case 85 -> 221;
        case 86 -> 224;
        case 87 -> 41;
        case 88 -> 54;
        case 89 -> 84;
        case 90 -> 125;
        case 91 -> 27;
        case 92 -> 7;
        case 93 -> 216;
        case 94 -> 32;
        case 95 -> 22;
        case 96 -> 75;
        case 97 -> 205;
        case 98 -> 98;
        case 99 -> 211;
        case 100 -> 52;
        case 101 -> 155;
        case 102 -> 116;
        case 103 -> 117;
        case 104 -> 159;
        case 105 -> 93;
        case 106 -> 215;
        case 107 -> 71;
        case 108 -> 80;
        case 109 -> 180;
        case 110 -> 217;
        case 111 -> 101;
        case 112 -> 111;
        case 113 -> 14;
        case 114 -> 104;
        case 115 -> 23;
        case 116 -> 44;
        case 117 -> 235;
        case 118 -> 114;
        case 119 -> 147;
        case 120 -> 251;
        case 121 -> 95;
        case 122 -> 186;
        case 123 -> 201;
        case 124 -> 137;
        case 125 -> 228;
        case 126 -> 181;
        case 127 -> 230;
        case 128 -> 88;
        case 129 -> 31;
        case 130 -> 242;
        case 131 -> 157;
        case 132 -> 58;
        case 133 -> 107;
        case 134 -> 79;
        case 135 -> 238;
        case 136 -> 225;
        case 137 -> 206;
        case 138 -> 130;
        case 139 -> 113;
        case 140 -> 154;
        case 141 -> 47;
        case 142 -> 173;
        case 143 -> 40;
        case 144 -> 131;
        case 145 -> 49;
        case 146 -> 138;
        case 147 -> 12;
        case 148 -> 118;
        case 149 -> 167;
        case 150 -> 102;
        case 151 -> 97;
        case 152 -> 72;
        case 153 -> 57;
        case 154 -> 244;
        case 155 -> 42;
        case 156 -> 240;
        case 157 -> 172;
        case 158 -> 56;
        case 159 -> 36;
        case 160 -> 76;
        case 161 -> 9;
        case 162 -> 142;
        case 163 -> 179;
        case 164 -> 209;
        case 165 -> 17;
        case 166 -> 86;
        case 167 -> 105;
        case 168 -> 18;
        case 169 -> 207;
        case 170 -> 248;
        case 171 -> 115;
        case 172 -> 148;
        case 173 -> 65;
        case 174 -> 152;
        case 175 -> 237;
        case 176 -> 208;
        case 177 -> 37;
        case 178 -> 135;
        case 179 -> 183;
        case 180 -> 204;
        case 181 -> 15;
        case 182 -> 45;
        case 183 -> 193;
        case 184 -> 197;
        case 185 -> 77;
        case 186 -> 151;
        case 187 -> 62;
        case 188 -> 108;
        case 189 -> 213;
        case 190 -> 48;
        case 191 -> 16;
        case 192 -> 174;
        case 193 -> 163;
        case 194 -> 168;
        case 195 -> 24;
        case 196 -> 35;
        case 197 -> 162;
        case 198 -> 189;
        case 199 -> 81;
        case 200 -> 247;
        case 201 -> 190;
        case 202 -> 38;
        case 203 -> 59;
        case 204 -> 156;
        case 205 -> 231;
        case 206 -> 33;
        case 207 -> 254;
        case 208 -> 96;
        case 209 -> 195;
        case 210 -> 92;
        case 211 -> 1;
        case 212 -> 25;
        case 213 -> 100;
        case 214 -> 153;
        case 215 -> 87;
        case 216 -> 182;
        case 217 -> 199;
        case 218 -> 74;
        case 219 -> 106;
        case 220 -> 220;
        case 221 -> 21;
        case 222 -> 177;
        case 223 -> 4;
        case 224 -> 124;
        case 225 -> 99;
        case 226 -> 120;
        case 227 -> 121;
        case 228 -> 61;
        case 229 -> 158;
        case 230 -> 128;
        case 231 -> 176;
        case 232 -> 149;
        case 233 -> 119;
        case 234 -> 39;
        case 235 -> 122;
        case 236 -> 249;
        case 237 -> 11;
        case 238 -> 246;
        case 239 -> 91;
        case 240 -> 192;
        case 241 -> 188;
        case 242 -> 232;
        case 243 -> 164;
        case 244 -> 55;
        case 245 -> 184;
        case 246 -> 46;
        case 247 -> 8;
        case 248 -> 29;
        case 249 -> 64;
        case 250 -> 229;
        case 251 -> 219;
        case 252 -> 134;
        case 253 -> 3;
        case 254 -> 234;
        default -> 185;
      };
      // Subtraction can go negative and is wrapped back into one byte. For example, a low byte of
      // 10 with mask 63 gives 10 - 63 = -53, and -53 + 256 = 203.
      int evenKey = ((length ^ seed) & 0xff) - mask;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((((length ^ seed) & 0xffff) >>> 8) - mask);
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions keep separate keys. After each use, a key is rotated right by 3
      // within 8 bits and then mixed with the character just decoded, so each character's result
      // depends on the ones before it at the same parity.
      for (int i = 0; i < chars.length; i++) {
        char value = chars[i];
        int xor = (i % 2 == 0) ? evenKey : oddKey;
        value = (char) (value ^ xor);
        chars[i] = value;
        if (i % 2 == 0) {
          // The rotation shifts bits into the upper range; the & 0xFF on the next line drops them.
          // For example, key 9 becomes (1 | 288), then XOR with the character, then & 0xFF, which
          // leaves 33 ^ that character's low byte.
          evenKey = (evenKey >>> 3) | (evenKey << 5);
          evenKey = (evenKey ^ (int) chars[i]) & 0xFF;
        } else {
          oddKey = (oddKey >>> 3) | (oddKey << 5);
          oddKey = (oddKey ^ (int) chars[i]) & 0xFF;
        }
      }
      // Interned before caching, so repeated decodes of the same slot return one shared instance.
      decodedCache[index] = new String(chars).intern();
    }
    return decodedCache[index];
  }

  /**
   * Throws any Throwable without the compiler requiring a checked-exception declaration, because
   * the cast to T is unchecked and erased. The RuntimeException return type lets callers write
   * throw rethrow(x), so the compiler sees every such path as ending.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
    throw (T) exception;
  }
}
