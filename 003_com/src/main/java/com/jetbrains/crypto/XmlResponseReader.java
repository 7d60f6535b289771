package com.jetbrains.crypto;

import com.jetbrains.ls.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads response beans from XML and writes them back to XML by reflection.
 * Most calls are dispatched through {@link ReflectionBridge}; the {@code long} key
 * parameters are needed to resolve those calls and to decode the stored strings.
 */
public class XmlResponseReader {

  /**
   * Pool of DocumentBuilder instances; parseXmlResponse leases one per parse and releases it in a
   * finally block, so builders are reused across calls.
   */
  private static final ObjectPool<DocumentBuilder> documentBuilders;
  /**
   * Maps a class's simple name, such as "int" or "Integer", to the class itself; these simple
   * names are the element names that identify scalar values.
   */
  private static final Map<String, Class<?>> primitiveTypeMap;
  /**
   * The 13 strings the static initializer produces, indexed by the slot that decodeString
   * computes.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache that runs parallel to encodedStrings; a null slot means the string at that
   * index has not been decoded yet.
   */
  private static final String[] decodedStrings;

  static {
    // The combined seed is split into its upper bits (seed >>> 16) and its low 16 bits, which are
    // later passed to the pool as a char.
    long seed = 0x2781f745d748L ^ 0x308c3fc095f9L;
    long poolKey = seed >>> 16;
    int poolKeyPart = (int)(seed << 48 >>> 48);
    // Holds 13 slots, and count is the next free one; a third chunk beyond the two passes would
    // overflow the array.
    String[] strings = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Only the first chunk of each pass takes its length from a literal; every later chunk takes
    // its length from the char just before it.
    char chunkLength = '\u001a';
    // Starts at -1 because the loop increments position before reading, which puts the first chunk
    // at index 0 and makes later increments skip each length char.
    int position = -1;
    int xorBase = 12;
    boolean lastPart = false;
    // Runs two passes over two packed sources, each with its own first-chunk length and xorBase;
    // lastPart marks the second pass.
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      // each chunk is decrypted in place, starting with its first character
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 46;
            break;
          case 1:
            mask = 63;
            break;
          case 2:
            mask = 108;
            break;
          case 3:
            mask = 87;
            break;
          case 4:
            mask = 40;
            break;
          case 5:
            mask = 94;
            break;
          default:
            mask = 16;
            break;
        }
        // Each char is XORed with xorBase ^ mask, where mask cycles through seven values by index
        // % 7; for example, index 9 gives 9 % 7 = 2, so mask is 108, and with xorBase 12 the XOR
        // value is 12 ^ 108 = 96.
        chars[index] = (char)(chars[index] ^ (xorBase ^ mask));
        index++;
      }
      while (index < chars.length);
      // Interning means equal strings from different chunks end up as one shared instance.
      strings[count++] = new String(chars).intern();
      // Moves past the chunk just read; if more packed data remains, the char at the new position
      // is the next chunk's length, and the position++ at the loop top steps over it.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // Stops only after the second pass has used up its data; the end of the first pass instead
      // falls through and loads the second source.
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '4';
      position = -1;
      xorBase = 21;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[13];
    // The pool gets the upper key bits and the low 16 bits separately, the same split-key
    // convention that toXml later joins back together.
    documentBuilders = new ObjectPool<>(poolKey, 1, new DocumentBuilderSource(), (char)poolKeyPart);
    // Collectors.toMap throws on duplicate keys, so adding a class whose simple name matches an
    // existing one (another Date, say) would make class initialization fail.
    primitiveTypeMap = Stream.of(new Class<?>[]{String.class, long.class, Long.class, int.class,
        Integer.class, short.class, Short.class, float.class, Float.class,
        double.class, Double.class, byte.class, Byte.class, boolean.class,
        Boolean.class, Date.class})
      .collect(Collectors.toMap(Class::getSimpleName, Function.identity()));
  }

  /**
   * Entry point that takes the XML first; it forwards a derived key, the XML and a decoded string
   * to a resolved static method, matching the (long, String, String) shape of parseXmlResponse.
   */
  public static Object parseXml(String xml, long key) {
    try {
      Object[] args = ReflectionBridge.pack(key ^ 0x288e403883f2L, xml,
                                            decodeString(-46923060 - -12625, 46923060 - 299, (int)key));
      Method method = ReflectionBridge.resolveMethod(224573281375651297L, key);
      return invoke(method, null, args);
    }
    catch (Throwable t) {
      // rethrow$ rethrows t itself, checked or not, so callers see the original exception rather
      // than a wrapper.
      throw rethrow$(t);
    }
  }

  /**
   * Parses xml with a pooled builder and converts the root element into an object, using
   * packagePrefix to turn element names into class names.
   */
  public static Object parseXmlResponse(long key, String xml, String packagePrefix) {
    try {
      // Each bridged step gets its own sub-key, made by XORing the caller's key with a fixed
      // constant.
      long leaseKey = key ^ 0x31c8985f2f58L;
      long builderKey = key ^ 0x28a27a7adfbbL;
      long releaseKey = key ^ 0x6393c0470986L;
      long readKey = key ^ 0x1126f7f0d017L;
      try {
        Object pool = ReflectionBridge.resolveField(-9156352360199509284L, key).get(null);
        Object[] leaseArgs = ReflectionBridge.pack(leaseKey);
        Method leaseMethod = ReflectionBridge.resolveMethod(-9156297768241767246L, key);
        // The pool comes from a static field that the bridge resolves, and the leased entry wraps
        // the builder until it is released.
        PoolEntry entry = (PoolEntry)invoke(leaseMethod, pool, leaseArgs);
        Document document;
        try {
          Object[] builderArgs = ReflectionBridge.pack(builderKey);
          Method builderMethod = ReflectionBridge.resolveMethod(-9156205012537846833L, key);
          Object builder = invoke(builderMethod, entry, builderArgs);
          // The XML is read from a String through a StringReader, so no external stream or file is
          // opened for the document itself.
          document = ((DocumentBuilder)builder).parse(new InputSource(new StringReader(xml)));
        }
        finally {
          // Release runs in finally, so a parse failure still returns the entry to the pool;
          // without it, a run of bad inputs would use up the pool.
          Object[] releaseArgs = ReflectionBridge.pack(releaseKey);
          Method releaseMethod = ReflectionBridge.resolveMethod(-9156113333747276355L, key);
          invoke(releaseMethod, entry, releaseArgs);
        }
        // Reading runs after the release because the parsed Document no longer needs the builder;
        // the arguments (element, key, prefix) have the shape that readElement takes.
        Object[] readArgs = ReflectionBridge.pack(document.getDocumentElement(), readKey, packagePrefix);
        Method readMethod = ReflectionBridge.resolveMethod(-9159330033815807327L, key);
        return invoke(readMethod, null, readArgs);
      }
      catch (Exception e) {
        // Checked parse errors such as SAXException and IOException, and any RuntimeException
        // raised here, reach the caller wrapped in a RuntimeException.
        throw new RuntimeException(e);
      }
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Builds an object from one element: a scalar element becomes a converted value, and any other
   * element becomes a new instance whose properties are filled from same-named child elements,
   * with recursion for nested objects and lists.
   */
  private static Object readElement(Element element, long key, String packagePrefix) throws ClassNotFoundException,
    InstantiationException, IllegalAccessException, InvocationTargetException {
    try {
      long knownTypeKey = key ^ 0x35a928fe2e02L;
      long textKey = key ^ 0x3986f2bfab32L;
      long valueKey = key ^ 0x72d14d161e89L;
      long propertiesSeed = key ^ 0x6ad311e02ca0L;
      // The seed is split into its upper bits and its low 16 bits, which are passed as separate
      // long and char arguments, the split form that toXml joins again with key << 16 | part.
      long propertiesKey = propertiesSeed >>> 16;
      int propertiesKeyPart = (int)(propertiesSeed << 48 >>> 48);
      long nameSeed = key ^ 0x290fbe0edf79L;
      long nameKey = nameSeed >>> 16;
      int nameKeyPart = (int)(nameSeed << 48 >>> 48);
      long collectionKey = key ^ 0x16e0bd9a3cfaL;
      // XORing with 0 leaves the key unchanged, so recursive child reads resolve their methods
      // with the same key as this call.
      long childKey = key ^ 0L;
      long typeSeed = key ^ 0x2bf414133ae4L;
      long typeKey = typeSeed >>> 16;
      int typeKeyPart = (int)(typeSeed << 48 >>> 48);
      long setterSeed = key ^ 0xcab0c83c0e7L;
      long setterKey = setterSeed >>> 16;
      int setterKeyPart = (int)(setterSeed << 48 >>> 48);
      String nodeName = element.getNodeName();
      // Element names found in this statically resolved map give their class directly, so scalar
      // names such as "Long" never go through Class.forName.
      Map typeMap = (Map)ReflectionBridge.resolveField(5833546265314290573L, key).get(null);
      Class type;
      if (typeMap.containsKey(nodeName)) {
        type = (Class)typeMap.get(nodeName);
      }
      else {
        Object[] classNameArgs = ReflectionBridge.pack(nodeName, packagePrefix);
        Method classNameMethod = ReflectionBridge.resolveMethod(5833611620087377648L, key);
        // Otherwise the class name is built from the element name and packagePrefix, and
        // Class.forName throws ClassNotFoundException if that class does not exist.
        type = Class.forName((String)invoke(classNameMethod, null, classNameArgs));
      }

      Object[] knownArgs = ReflectionBridge.pack(knownTypeKey, type);
      Method knownMethod = ReflectionBridge.resolveMethod(5833656019125625230L, key);
      // A known value type is read from the element's text, which is passed through a resolved
      // string step and then converted by a method that receives (key, text, type), the shape of
      // parseValue.
      if ((Boolean)invoke(knownMethod, null, knownArgs)) {
        Object[] textArgs = ReflectionBridge.pack(element.getTextContent(), textKey);
        Method textMethod = ReflectionBridge.resolveMethod(5833767058100490200L, key);
        Object text = invoke(textMethod, null, textArgs);
        Object[] valueArgs = ReflectionBridge.pack(valueKey, text, type);
        Method valueMethod = ReflectionBridge.resolveMethod(5833800112980476766L, key);
        return invoke(valueMethod, null, valueArgs);
      }

      // Class.newInstance needs an accessible no-argument constructor and lets that constructor's
      // checked exceptions through without wrapping them.
      Object instance = type.newInstance();
      Object[] propertiesArgs = ReflectionBridge.pack(type, propertiesKey, (char)propertiesKeyPart);
      Method propertiesMethod = ReflectionBridge.resolveMethod(6227608158095917197L, key);
      List properties = (List)invoke(propertiesMethod, null, propertiesArgs);

      // Properties that have no matching child element are skipped, so they keep whatever value
      // the constructor gave them.
      for (Object item : properties) {
        PropertyInfo property = (PropertyInfo)item;
        // the first child node named like the property holds its value
        Node match = null;
        // Only direct children are searched, and the first one whose node name matches wins, so
        // later duplicates are ignored.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
          String childName = child.getNodeName();
          Object[] nameArgs = ReflectionBridge.pack(nameKey, (char)nameKeyPart);
          Method nameMethod = ReflectionBridge.resolveMethod(6227676484263036001L, key);
          if (childName.equals((String)invoke(nameMethod, property, nameArgs))) {
            match = child;
            break;
          }
        }
        if (match == null) {
          continue;
        }

        Object[] collectionArgs = ReflectionBridge.pack(property, collectionKey);
        Method collectionMethod = ReflectionBridge.resolveMethod(5834995060860656300L, key);
        Object value;
        // For a Collection-typed property, every element child of the match is read recursively
        // into a fresh ArrayList, and text and comment nodes between them are skipped.
        if ((Boolean)invoke(collectionMethod, null, collectionArgs)) {
          ArrayList<Object> list = new ArrayList<>();
          for (Node child = match.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
              Object[] childArgs = ReflectionBridge.pack((Element)child, childKey, packagePrefix);
              Method childMethod = ReflectionBridge.resolveMethod(5833451219857132214L, key);
              list.add(invoke(childMethod, null, childArgs));
            }
          }
          value = list;
        }
        else {
          Object[] typeArgs = ReflectionBridge.pack(typeKey, (char)typeKeyPart);
          Method typeMethod = ReflectionBridge.resolveMethod(5835063995446655048L, key);
          // Decides between text conversion and a nested read by looking at the declared type of
          // the property, not at the element.
          Object propertyType = invoke(typeMethod, property, typeArgs);
          Object[] knownPropertyArgs = ReflectionBridge.pack(knownTypeKey, propertyType);
          Method knownPropertyMethod = ReflectionBridge.resolveMethod(5833656019125625230L, key);
          if ((Boolean)invoke(knownPropertyMethod, null, knownPropertyArgs)) {
            Object[] textArgs = ReflectionBridge.pack(match.getTextContent(), textKey);
            Method textMethod = ReflectionBridge.resolveMethod(5833767058100490200L, key);
            String text = (String)invoke(textMethod, null, textArgs);
            Object[] valueTypeArgs = ReflectionBridge.pack(typeKey, (char)typeKeyPart);
            Method valueTypeMethod = ReflectionBridge.resolveMethod(5835063995446655048L, key);
            Object valueType = invoke(valueTypeMethod, property, valueTypeArgs);
            Object[] valueArgs = ReflectionBridge.pack(valueKey, text, valueType);
            Method valueMethod = ReflectionBridge.resolveMethod(5833800112980476766L, key);
            value = invoke(valueMethod, null, valueArgs);
          }
          else {
            // An empty property element cannot hold a nested object, so the read fails with a
            // message that includes the offending node.
            if (match.getChildNodes().item(0) == null) {
              throw new RuntimeException(decodeString(1258009860 + (char)-19723,
                                                      -1258009860 + -(char)-31046, (int)key) + match);
            }
            // The first child node is cast to Element, so a nested object's element must be the
            // property element's first child, with no text before it.
            Object[] childArgs = ReflectionBridge.pack((Element)match.getChildNodes().item(0), childKey, packagePrefix);
            Method childMethod = ReflectionBridge.resolveMethod(5833451219857132214L, key);
            value = invoke(childMethod, null, childArgs);
          }
        }

        Object[] setterArgs = ReflectionBridge.pack(setterKey, (char)setterKeyPart);
        Method setterMethod = ReflectionBridge.resolveMethod(5835168464037200547L, key);
        // The property's setter is fetched from its descriptor and then called on the new instance
        // through the resolved method.
        Object setter = invoke(setterMethod, property, setterArgs);
        Object[] assignArgs = ReflectionBridge.pack(instance, new Object[]{});
        Method assignMethod = ReflectionBridge.resolveMethod(6250749861625155954L, key);
        invoke(assignMethod, setter, assignArgs);
      }

      return instance;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * The key arrives split into its upper bits and its low 16 bits. For example, key 0x12345678
   * with keyPart 0x9ABC rebuilds 0x123456789ABC, because the shifts keep only keyPart's 16 bits.
   */
  public static String toXml(long key, Object value, char keyPart) {
    try {
      long fullKey = key << 16 | (long)keyPart << 48 >>> 48;
      Object[] args = ReflectionBridge.pack(value, fullKey ^ 0x6a87f867f393L,
                                            ReflectionBridge.resolveField(2648242962582792421L, fullKey).get(null));
      Method method = ReflectionBridge.resolveMethod(2648128959329746659L, fullKey);
      return (String)invoke(method, null, args);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Public entry point for serialization; it forwards a derived key, the value and the filter to a
   * resolved static method.
   */
  public static String serializeValue(Object value, long key, PropertyFilter filter) {
    try {
      Object[] args = ReflectionBridge.pack(key ^ 0x1759f62bae03L, value, filter);
      Method method = ReflectionBridge.resolveMethod(-2929612186543242001L, key);
      return (String)invoke(method, null, args);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Produces the XML for one object: a wrapper named after its type that holds either the escaped
   * scalar text or one element per accepted, non-null property.
   */
  private static String serializeObject(long key, Object object, PropertyFilter filter) {
    try {
      long knownTypeKey = key ^ 0x382830b107acL;
      long formatKey = key ^ 0x315a3221e96bL;
      long escapeKey = key ^ 0x77e4369863d4L;
      long propertiesSeed = key ^ 0x675209af050eL;
      long propertiesKey = propertiesSeed >>> 16;
      int propertiesKeyPart = (int)(propertiesSeed << 48 >>> 48);
      long getterKey = key ^ 0x2a3836c17efaL;
      long nameSeed = key ^ 0x248ea641f6d7L;
      long nameKey = nameSeed >>> 16;
      int nameKeyPart = (int)(nameSeed << 48 >>> 48);
      long collectionKey = key ^ 0x1b61a5d51554L;
      // The key is unchanged, so nested serialization calls run with the same key, in the (key,
      // object, filter) order this method takes.
      long nestedKey = key ^ 0L;
      long typeSeed = key ^ 0x26750c5c134aL;
      long typeKey = typeSeed >>> 16;
      int typeKeyPart = (int)(typeSeed << 48 >>> 48);
      try {
        StringBuilder builder = new StringBuilder();
        // A null object throws NullPointerException here, and the catch below wraps it in a
        // RuntimeException.
        Class type = object.getClass();
        Object[] typeNameArgs = ReflectionBridge.pack(type.getName());
        Method typeNameMethod = ReflectionBridge.resolveMethod(8742900104811709283L, key);
        // The tag name comes from the fully qualified class name through a resolved transform, and
        // the same name is used again for the closing tag.
        String typeName = (String)invoke(typeNameMethod, null, typeNameArgs);
        builder.append("").append(typeName).append("");

        Object[] knownArgs = ReflectionBridge.pack(knownTypeKey, object.getClass());
        Method knownMethod = ReflectionBridge.resolveMethod(8744656480206211104L, key);
        // Enums and registered scalar classes are written as formatted and escaped text, with no
        // property elements.
        if ((Boolean)invoke(knownMethod, null, knownArgs)) {
          Object[] formatArgs = ReflectionBridge.pack(formatKey, object);
          Method formatMethod = ReflectionBridge.resolveMethod(8743028126441694141L, key);
          Object formatted = invoke(formatMethod, null, formatArgs);
          Object[] escapeArgs = ReflectionBridge.pack(formatted, escapeKey);
          Method escapeMethod = ReflectionBridge.resolveMethod(8743037907190324606L, key);
          builder.append((String)invoke(escapeMethod, null, escapeArgs));
        }
        else {
          Object[] propertiesArgs = ReflectionBridge.pack(type, propertiesKey, (char)propertiesKeyPart);
          Method propertiesMethod = ReflectionBridge.resolveMethod(9206172508664817955L, key);
          List properties = (List)invoke(propertiesMethod, null, propertiesArgs);

          for (Object item : properties) {
            PropertyInfo property = (PropertyInfo)item;
            Object[] filterArgs = ReflectionBridge.pack(property);
            Method filterMethod = ReflectionBridge.resolveMethod(8743130672925939060L, key);
            // The filter is asked about each property, and a property it rejects produces no
            // output at all.
            if (!(Boolean)invoke(filterMethod, filter, filterArgs)) {
              continue;
            }

            Object[] getterArgs = ReflectionBridge.pack(getterKey);
            Method getterMethod = ReflectionBridge.resolveMethod(9206286239862650766L, key);
            Object getter = invoke(getterMethod, property, getterArgs);
            Object[] readArgs = ReflectionBridge.pack(object, new Object[0]);
            Method readMethod = ReflectionBridge.resolveMethod(9156119723123046620L, key);
            // The getter is invoked with no arguments on the object, and any exception the getter
            // throws comes out through invoke.
            Object value = invoke(readMethod, getter, readArgs);
            // null values and Class values are left out
            if (value == null || value instanceof Class) {
              continue;
            }

            // Each append returns the same builder, so opening and closing are only aliases for
            // builder, not separate buffers.
            StringBuilder opening = builder.append("");
            Object[] nameArgs = ReflectionBridge.pack(nameKey, (char)nameKeyPart);
            Method nameMethod = ReflectionBridge.resolveMethod(9206249640050191823L, key);
            opening.append((String)invoke(nameMethod, property, nameArgs)).append("");

            Object[] collectionArgs = ReflectionBridge.pack(property, collectionKey);
            Method collectionMethod = ReflectionBridge.resolveMethod(8742644209964364546L, key);
            // Each collection element is serialized in full by the resolved nested call and
            // appended in iteration order, with no wrapper per element.
            if ((Boolean)invoke(collectionMethod, null, collectionArgs)) {
              for (Object element : (Collection)value) {
                Object[] elementArgs = ReflectionBridge.pack(nestedKey, element, filter);
                Method elementMethod = ReflectionBridge.resolveMethod(8742888088420018924L, key);
                builder.append((String)invoke(elementMethod, null, elementArgs));
              }
            }
            else {
              Object[] typeArgs = ReflectionBridge.pack(typeKey, (char)typeKeyPart);
              Method typeMethod = ReflectionBridge.resolveMethod(8742685657027826150L, key);
              Object propertyType = invoke(typeMethod, property, typeArgs);
              Object[] knownPropertyArgs = ReflectionBridge.pack(knownTypeKey, propertyType);
              Method knownPropertyMethod = ReflectionBridge.resolveMethod(8744656480206211104L, key);
              // The scalar check here uses the property's declared type, not the runtime class of
              // the value, just as the read side does.
              if ((Boolean)invoke(knownPropertyMethod, null, knownPropertyArgs)) {
                Object[] formatArgs = ReflectionBridge.pack(formatKey, value);
                Method formatMethod = ReflectionBridge.resolveMethod(8743028126441694141L, key);
                Object formatted = invoke(formatMethod, null, formatArgs);
                Object[] escapeArgs = ReflectionBridge.pack(formatted, escapeKey);
                Method escapeMethod = ReflectionBridge.resolveMethod(8743037907190324606L, key);
                builder.append((String)invoke(escapeMethod, null, escapeArgs));
              }
              else {
                // Non-scalar values recurse with the same filter, so the filter applies at every
                // level of nesting.
                Object[] nestedArgs = ReflectionBridge.pack(nestedKey, value, filter);
                Method nestedMethod = ReflectionBridge.resolveMethod(8742888088420018924L, key);
                builder.append((String)invoke(nestedMethod, null, nestedArgs));
              }
            }

            StringBuilder closing = builder.append(decodeString(1387507020 - 24312, 1387507020 - (char)-32708, (int)key));
            Object[] closingNameArgs = ReflectionBridge.pack(nameKey, (char)nameKeyPart);
            Method closingNameMethod = ReflectionBridge.resolveMethod(9206249640050191823L, key);
            closing.append((String)invoke(closingNameMethod, property, closingNameArgs)).append("");
          }
        }

        // The closing wrapper uses the same typeName that the opening used, so the output stays
        // balanced even when properties are skipped.
        builder.append(decodeString(1387507020 - 24311, -1387507020 - -25918, (int)key)).append(typeName).append("");
        return builder.toString();
      }
      catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Reports whether the property's declared type is a Collection or a subtype of it. A List
   * property gives true, while arrays and properties typed Object give false.
   */
  private static boolean isCollectionType(PropertyInfo property, long key) {
    try {
      long typeSeed = key ^ 0x3d14a989061eL;
      long typeKey = typeSeed >>> 16;
      int typeKeyPart = (int)(typeSeed << 48 >>> 48);
      Class collectionType = Collection.class;
      Object[] args = ReflectionBridge.pack(typeKey, (char)typeKeyPart);
      Method method = ReflectionBridge.resolveMethod(7782318190601618610L, key);
      Class propertyType = (Class)invoke(method, property, args);
      // The check runs from Collection toward the property type, so interfaces and implementations
      // both count as collections.
      return collectionType.isAssignableFrom(propertyType);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  private static String afterLastSeparator(String s) {
    return s.substring(s.lastIndexOf("") + 1);
  }

  private static String joinWith(String name, String prefix) {
    return prefix + "" + name;
  }

  /**
   * Treats every enum as a scalar; any other class counts only if it appears among the values of a
   * map held in a static field that the bridge resolves.
   */
  private static boolean isKnownValueType(long key, Class type) {
    try {
      if (type.isEnum()) {
        return true;
      }
      // The lookup is by exact class, so int.class and Integer.class each have to be present on
      // their own.
      return ((Map)ReflectionBridge.resolveField(9148744620340102543L, key).get(null)).containsValue(type);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Dates are formatted with the shared formatter from DateFormats, and every other value uses
   * toString, so a null value throws NullPointerException.
   */
  private static String formatDateValue(@NotNull long key, @NotNull Object value) {
    if (value instanceof Date) {
      return DateFormats.getDateFormat().format(value);
    }
    return value.toString();
  }

  @SuppressWarnings({"unchecked"})
  public static Object parseValue(long key, String value, Class type) {
    if (String.class.equals(type)) {
      return value;
    }
    if (type.isEnum()) {
      // Enum.valueOf needs the exact constant name and throws IllegalArgumentException for any
      // other text.
      return Enum.valueOf(type, value);
    }
    if (long.class.equals(type) || Long.class.equals(type)) {
      // The numeric parse methods throw NumberFormatException on malformed or out-of-range text,
      // and that exception is not wrapped.
      return Long.parseLong(value);
    }
    if (int.class.equals(type) || Integer.class.equals(type)) {
      return Integer.parseInt(value);
    }
    if (short.class.equals(type) || Short.class.equals(type)) {
      return Short.parseShort(value);
    }
    if (float.class.equals(type) || Float.class.equals(type)) {
      return Float.parseFloat(value);
    }
    if (double.class.equals(type) || Double.class.equals(type)) {
      return Double.parseDouble(value);
    }
    if (byte.class.equals(type) || Byte.class.equals(type)) {
      return Byte.parseByte(value);
    }
    if (boolean.class.equals(type) || Boolean.class.equals(type)) {
      // Boolean.parseBoolean never fails: only "true", in any letter case, gives true.
      return Boolean.parseBoolean(value);
    }
    if (Date.class.equals(type)) {
      try {
        // A ParseException falls through the empty catch to the RuntimeException below, whose
        // message includes the text that failed to parse.
        return DateFormats.getDateFormat().parse(value);
      }
      catch (ParseException e) {
      }
      throw new RuntimeException(decodeString(132773910 + (char)-32417, 132773910 + 31786, (int)key) + value + "");
    }
    // char, Character and any other unlisted class end up here, and the exception message names
    // both the type and the text.
    String name = type.getName();
    throw new RuntimeException(decodeString(132773910 + (char)-32418, 132773910 + 9875, (int)key) + name
                               + decodeString(132773910 + (char)-32415, 132773910 + 28818, (int)key) + value);
  }

  /**
   * Passes a non-null value through a filter object held in a static field; a null value returns
   * null without the filter ever being looked up.
   */
  private static String applyStringFilter(String value, long key) {
    try {
      long filterKey = key ^ 0x314b7cf4756aL;
      if (value == null) {
        return null;
      }
      Object stringFilter = ReflectionBridge.resolveField(1910170856574168041L, key).get(null);
      Object[] args = ReflectionBridge.pack(value, filterKey);
      Method method = ReflectionBridge.resolveMethod(1910121288521002467L, key);
      return (String)invoke(method, stringFilter, args);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Same null pass-through as applyStringFilter, but it uses a different filter field and resolved
   * method and passes the key before the string.
   */
  public static String normalizeString(String s, long key) {
    try {
      long filterKey = key ^ 0x1e0fbecbf794L;
      if (s == null) {
        return null;
      }
      Object stringFilter = ReflectionBridge.resolveField(-303419416962348383L, key).get(null);
      Object[] args = ReflectionBridge.pack(filterKey, s);
      Method method = ReflectionBridge.resolveMethod(-303238294395262182L, key);
      return (String)invoke(method, stringFilter, args);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Returns the text of one response value found by tag name in raw payload text, trying a decoded
   * name first and then the single String field that AbstractResponse declares.
   */
  public static String findResponseText(long key, String payload) {
    try {
      long extractKey = key ^ 0x3c72f1c63688L;
      Object[] args = ReflectionBridge.pack(extractKey, payload,
                                            decodeString(639621600 + (char)-19656, -639752670 - -(char)-1667, (int)key));
      Method method = ReflectionBridge.resolveMethod(-5038568887181861969L, key);
      String text = (String)invoke(method, null, args);
      if (text != null) {
        return text;
      }

      // falls back to the only String field of AbstractResponse; more than one gives no result
      String fieldName = null;
      // getDeclaredFields includes static fields but not inherited ones, so only fields written in
      // AbstractResponse itself are considered.
      Field[] declaredFields = AbstractResponse.class.getDeclaredFields();
      for (Field field : declaredFields) {
        Class stringType = String.class;
        Object[] typeArgs = ReflectionBridge.emptyArgs();
        Method typeMethod = ReflectionBridge.resolveMethod(-4764475023034512276L, key);
        Class fieldType = (Class)invoke(typeMethod, field, typeArgs);
        if (!stringType.equals(fieldType)) {
          continue;
        }
        // A second String field makes the fallback ambiguous, so the method gives up with null;
        // because exactly one field is required, the order of the field array does not matter.
        if (fieldName != null) {
          return null;
        }
        Object[] nameArgs = ReflectionBridge.emptyArgs();
        Method nameMethod = ReflectionBridge.resolveMethod(-5039347885685635403L, key);
        fieldName = (String)invoke(nameMethod, field, nameArgs);
      }

      if (fieldName == null) {
        return null;
      }
      Object[] extractArgs = ReflectionBridge.pack(extractKey, payload, fieldName);
      Method extractMethod = ReflectionBridge.resolveMethod(-5038568887181861969L, key);
      return (String)invoke(extractMethod, null, extractArgs);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Finds the response code in raw payload text, using the name of the first ResponseCode field in
   * AbstractResponse as the tag name.
   */
  public static ResponseCode findResponseCode(String payload, long key) {
    // This sub-key is computed outside the try block, but it is plain arithmetic and cannot throw.
    long extractKey = key ^ 0x45b2d3191e46L;
    try {
      Field[] declaredFields = AbstractResponse.class.getDeclaredFields();
      // If there is more than one ResponseCode field, whichever comes first in getDeclaredFields
      // wins, and the JDK does not specify that order.
      for (Field field : declaredFields) {
        Class codeType = ResponseCode.class;
        Object[] typeArgs = ReflectionBridge.emptyArgs();
        Method typeMethod = ReflectionBridge.resolveMethod(-7696837625401727838L, key);
        Class fieldType = (Class)invoke(typeMethod, field, typeArgs);
        if (!codeType.equals(fieldType)) {
          continue;
        }
        Object[] nameArgs = ReflectionBridge.emptyArgs();
        Method nameMethod = ReflectionBridge.resolveMethod(-7863608154053366149L, key);
        Object fieldName = invoke(nameMethod, field, nameArgs);
        Object[] extractArgs = ReflectionBridge.pack(extractKey, payload, fieldName);
        Method extractMethod = ReflectionBridge.resolveMethod(-7864110086595038367L, key);
        String text = (String)invoke(extractMethod, null, extractArgs);
        if (text == null) {
          return null;
        }
        Object[] codeArgs = ReflectionBridge.pack(text);
        Method codeMethod = ReflectionBridge.resolveMethod(-7864007317750334645L, key);
        // The extracted text goes through a resolved converter that receives only the text.
        return (ResponseCode)invoke(codeMethod, null, codeArgs);
      }
      return null;
    }
    catch (Throwable e) {
      return null;
    }
  }

  /**
   * Creates a new, fully configured parser on each call; the pool's source presumably calls this,
   * and the pool keeps the instances for reuse.
   */
  private static DocumentBuilder createDocumentBuilder(long key) {
    // newDefaultInstance uses the built-in JDK implementation and skips the service-provider
    // lookup that newInstance would do.
    DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
    f.setIgnoringComments(true);
    f.setIgnoringElementContentWhitespace(true);

    try {
      // Five parser features are set by name, using names that decodeString returns; setFeature
      // throws ParserConfigurationException for a feature the parser does not support, which makes
      // builder creation fail.
      f.setFeature(decodeString(273149880 - 15454, 273149880 - 9175, (int)key), true);
      f.setFeature(decodeString(273149880 - 15453, -273149880 - -10275, (int)key), false);
      f.setFeature(decodeString(273149880 - 15456, -273149880 - -10719, (int)key), false);
      f.setFeature(decodeString(273149880 - 15455, -273149880 - -15063, (int)key), true);
      f.setFeature(decodeString(273149880 - 15450, 273149880 + 1181, (int)key), false);
      // XInclude processing and entity-reference expansion are turned off, so the parsed tree
      // keeps entity references instead of pulling in their content.
      f.setXIncludeAware(false);
      f.setExpandEntityReferences(false);
      return f.newDocumentBuilder();
    }
    catch (ParserConfigurationException e) {
      // A configuration failure becomes an unchecked IllegalStateException, so a pool that calls
      // this does not have to handle checked exceptions.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Finds text between an opening tag and a closing tag by plain string search, without parsing
   * XML. For example, a start tag found at index 10 with length 6 starts the closing search at 16,
   * and a closing tag at 18 gives substring(16, 18).
   */
  private static String extractBetween(long key, String text, String name) {
    String startTag = "" + name + "";
    int startIdx = text.indexOf(startTag);
    if (startIdx >= 0) {
      int endIdx = text.indexOf(decodeString(-672782310 - -(char)-27782, 672782310 - (char)-27213, (int)key) + name + "",
                                startIdx + startTag.length());
      // Once a closing tag is found, endIdx is always past startIdx; when it is not found, indexOf
      // returns -1 and the method returns null.
      if (endIdx > startIdx) {
        return text.substring(startIdx + startTag.length(), endIdx);
      }
    }

    return null;
  }

  // runs a resolved method and rethrows what the target itself threw
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Unwraps InvocationTargetException so callers catch the target's own exception, while
      // access and argument errors from Method.invoke propagate unchanged.
      throw e.getTargetException();
    }
  }

  /**
   * Returns the cached string for a slot, decoding it on first use; the slot comes from id, key
   * and a constant, and any slot outside 0..12 throws ArrayIndexOutOfBoundsException.
   */
  private static String decodeString(int id, int seed, int key) {
    int idx = (id ^ key ^ 0x334a) & 0xffff;
    if (decodedStrings[idx] == null) {
      char[] chars = encodedStrings[idx].toCharArray();
      int start;
      // The low byte of the first encoded char selects a start offset from a fixed 256-entry
      // table, and that first char is itself decoded in the loop below.
      switch (chars[0] & 0xff) {
        case 0: start = 118; break;
        case 1: start = 182; break;
        case 2: start = 77; break;
        case 3: start = 124; break;
        case 4: start = 66; break;
        case 5: start = 22; break;
        case 6: start = 18; break;
        case 7: start = 53; break;
        case 8: start = 106; break;
        case 9: start = 65; break;
        case 10: start = 91; break;
        case 11: start = 88; break;
        case 12: start = 137; break;
        case 13: start = 218; break;
        case 14: start = 227; break;
        case 15: start = 56; break;
        case 16: start = 171; break;
        case 17: start = 142; break;
        case 18: start = 47; break;
        case 19: start = 78; break;
        case 20: start = 184; break;
        case 21: start = 76; break;
        case 22: start = 102; break;
        case 23: start = 44; break;
        case 24: start = 148; break;
        case 25: start = 201; break;
        case 26: start = 223; break;
        case 27: start = 46; break;
        case 28: start = 33; break;
        case 29: start = 235; break;
        case 30: start = 0; break;
        case 31: start = 200; break;
        case 32: start = 150; break;
        case 33: start = 122; break;
        case 34: start = 81; break;
        case 35: start = 41; break;
        case 36: start = 187; break;
        case 37: start = 140; break;
        case 38: start = 164; break;
        case 39: start = 249; break;
        case 40: start = 214; break;
        case 41: start = 188; break;
        case 42: start = 54; break;
        case 43: start = 49; break;
        case 44: start = 52; break;
        case 45: start = 219; break;
        case 46: start = 242; break;
        case 47: start = 246; break;
        case 48: start = 50; break;
        case 49: start = 141; break;
        case 50: start = 202; break;
        case 51: start = 170; break;
        case 52: start = 220; break;
        case 53: start = 139; break;
        case 54: start = 169; break;
        case 55: start = 152; break;
        case 56: start = 245; break;
        case 57: start = 115; break;
        case 58: start = 213; break;
        case 59: start = 231; break;
        case 60: start = 20; break;
        case 61: start = 240; break;
        case 62: start = 163; break;
        case 63: start = 254; break;
        case 64: start = 112; break;
        case 65: start = 129; break;
        case 66: start = 144; break;
        case 67: start = 185; break;
        case 68: start = 55; break;
        case 69: start = 149; break;
        case 70: start = 107; break;
        case 71: start = 251; break;
        case 72: start = 13; break;
        case 73: start = 15; break;
        case 74: start = 236; break;
        case 75: start = 70; break;
        case 76: start = 94; break;
        case 77: start = 16; break;
        case 78: start = 25; break;
        case 79: start = 146; break;
        case 80: start = 3; break;
        case 81: start = 38; break;
        case 82: start = 67; break;
        case 83: start = 125; break;
        case 84: start = 24; break;
        case 85: start = 195; break;
        case 86: start = 147; break;
        case 87: start = 181; break;
        case 88: start = 34; break;
        case 89: start = 126; break;
        case 90: start = 57; break;
        case 91: start = 215; break;
        case 92: start = 40; break;
        case 93: start = 119; break;
        case 94: start = 35; break;
        case 95: start = 123; break;
        case 96: start = 233; break;
        case 97: start = 232; break;
        case 98: start = 60; break;
        case 99: start = 132; break;
        case 100: start = 109; break;
        case 101: start = 194; break;
        case 102: start = 197; break;
        case 103: start = 80; break;
        case 104: start = 228; break;
        case 105: start = 98; break;
        case 106: start = 63; break;
        case 107: start = 156; break;
        case 108: start = 206; break;
        case 109: start = 61; break;
        case 110: start = 204; break;
        case 111: start = 84; break;
        case 112: start = 221; break;
        case 113: start = 179; break;
        case 114: start = 167; break;
        case 115: start = 127; break;
        case 116: start = 158; break;
        case 117: start = 241; break;
        case 118: start = 243; break;
        case 119: start = 225; break;
        case 120: start = 79; break;
        case 121: start = 45; break;
        case 122: start = 99; break;
        case 123: start = 5; break;
        case 124: start = 1; break;
        case 125: start = 114; break;
        case 126: start = 101; break;
        case 127: start = 11; break;
        case 128: start = 9; break;
        case 129: start = 10; break;
        case 130: start = 211; break;
        case 131: start = 175; break;
        case 132: start = 230; break;
        case 133: start = 237; break;
        case 134: start = 105; break;
        case 135: start = 209; break;
        case 136: start = 12; break;
        case 137: start = 135; break;
        case 138: start = 36; break;
        case 139: start = 173; break;
        case 140: start = 205; break;
        case 141: start = 180; break;
        case 142: start = 131; break;
        case 143: start = 177; break;
        case 144: start = 69; break;
        case 145: start = 72; break;
        case 146: start = 133; break;
        case 147: start = 121; break;
        case 148: start = 117; break;
        case 149: start = 39; break;
        case 150: start = 198; break;
        case 151: start = 203; break;
        case 152: start = 75; break;
        case 153: start = 31; break;
        case 154: start = 51; break;
        case 155: start = 210; break;
        case 156: start = 165; break;
        case 157: start = 199; break;
        case 158: start = 32; break;
        case 159: start = 253; break;
        case 160: start = 174; break;
        case 161: start = 92; break;
        case 162: start = 145; break;
        case 163: start = 193; break;
        case 164: start = 255; break;
        case 165: start = 21; break;
        case 166: start = 212; break;
        case 167: start = 26; break;
        case 168: start = 87; break;
        case 169: start = 130; break;
        case 170: start = 6; break;
        case 171: start = 68; break;
        case 172: start = 159; break;
        case 173: start = 93; break;
        case 174: start = 113; break;
        case 175: start = 161; break;
        case 176: start = 155; break;
        case 177: start = 239; break;
        case 178: start = 244; break;
        case 179: start = 160; break;
        case 180: start = 224; break;
        case 181: start = 103; break;
        case 182: start = 207; break;
        case 183: start = 110; break;
        case 184: start = 134; break;
        case 185: start = 250; break;
        case 186: start = 19; break;
        case 187: start = 96; break;
        case 188: start = 138; break;
        case 189: start = 151; break;
        case 190: start = 252; break;
        case 191: start = 111; break;
        case 192: start = 238; break;
        case 193: start = 58; break;
        case 194: start = 178; break;
        case 195: start = 128; break;
        case 196: start = 153; break;
        case 197: start = 23; break;
        case 198: start = 86; break;
        case 199: start = 37; break;
        case 200: start = 143; break;
        case 201: start = 248; break;
        case 202: start = 14; break;
        case 203: start = 8; break;
        case 204: start = 104; break;
        case 205: start = 190; break;
        case 206: start = 64; break;
        case 207: start = 74; break;
        case 208: start = 176; break;
        case 209: start = 247; break;
        case 210: start = 157; break;
        case 211: start = 234; break;
        case 212: start = 116; break;
        case 213: start = 42; break;
        case 214: start = 136; break;
        case 215: start = 97; break;
        case 216: start = 222; break;
        case 217: start = 82; break;
        case 218: start = 71; break;
        case 219: start = 59; break;
        case 220: start = 189; break;
        case 221: start = 100; break;
        case 222: start = 28; break;
        case 223: start = 90; break;
        case 224: start = 95; break;
        case 225: start = 29; break;
        case 226: start = 30; break;
        case 227: start = 192; break;
        case 228: start = 120; break;
        case 229: start = 154; break;
        case 230: start = 191; break;
        case 231: start = 4; break;
        case 232: start = 162; break;
        case 233: start = 168; break;
        case 234: start = 183; break;
        case 235: start = 17; break;
        case 236: start = 216; break;
        case 237: start = 73; break;
        case 238: start = 166; break;
        case 239: start = 186; break;
        case 240: start = 172; break;
        case 241: start = 217; break;
        case 242: start = 27; break;
        case 243: start = 83; break;
        case 244: start = 48; break;
        case 245: start = 229; break;
        case 246: start = 208; break;
        case 247: start = 7; break;
        case 248: start = 89; break;
        case 249: start = 196; break;
        case 250: start = 62; break;
        case 251: start = 2; break;
        case 252: start = 226; break;
        case 253: start = 85; break;
        case 254: start = 108; break;
        default: start = 43; break;
      }

      // Two running key bytes come from the low and second bytes of seed ^ key, each reduced by
      // start modulo 256. For example, mixed 0x1234 with start 0x40 gives step1 = 0x34 - 0x40 +
      // 256 = 244 and step2 = 0x12 - 0x40 + 256 = 210.
      int mixed = seed ^ key;
      int step1 = (mixed & 0xff) - start;
      if (step1 < 0) {
        step1 += 256;
      }

      int step2 = ((mixed & 0xffff) >>> 8) - start;
      if (step2 < 0) {
        step2 += 256;
      }

      for (int idx1 = 0; idx1 < chars.length; idx1++) {
        char c = chars[idx1];
        // Chars at even positions use step1 and chars at odd positions use step2. Each key byte is
        // then rotated right by 3 within 8 bits and XORed with the char just decoded, so every
        // output depends on all earlier chars in its chain.
        if (idx1 % 2 == 0) {
          chars[idx1] = (char)(c ^ step1);
          step1 = ((step1 >>> 3 | step1 << 5) ^ chars[idx1]) & 0xff;
        }
        else {
          chars[idx1] = (char)(c ^ step2);
          step2 = ((step2 >>> 3 | step2 << 5) ^ chars[idx1]) & 0xff;
        }
      }

      // The result is stored, interned, in the parallel cache slot, so later calls with the same
      // slot skip decoding.
      decodedStrings[idx] = new String(chars).intern();
    }

    return decodedStrings[idx];
  }

  /**
   * Throws any Throwable without declaring it, because the unchecked cast to T hides checked
   * exceptions from the compiler. The RuntimeException return type only lets callers write throw
   * rethrow$(t), and the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable cause) throws T {
    throw (T)cause;
  }
}
