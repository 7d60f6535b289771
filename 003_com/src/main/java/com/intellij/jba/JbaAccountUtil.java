package com.intellij.jba;

import com.intellij.ide.assets.SessionContext;
import com.intellij.ide.license.Checker;
import com.intellij.ide.license.LicenseRequest;
import com.intellij.ide.license.LicensedAsset;
import com.intellij.ide.account.license.WindowFrame;
import com.intellij.ide.confirm.ChangeListener;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;
import com.jetbrains.crypto.ConfigItem;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JbaAccountUtil {
  private static int controlFlag;
  private static final String[] strings;
  private static final String[] cache;

  // Unpacks the encoded string table; it is stored in two parts with different keys.
  static {
    final String[] decoded = new String[23];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0006';
    int offset = -1;
    setControlFlag(0);
    int key = 77;
    boolean secondPart = false;
    while (true) {
      offset++;
      final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        final int mask;
        switch (index % 7) {
          case 0:
            mask = 2;
            break;
          case 1:
            mask = 22;
            break;
          case 2:
            mask = 100;
            break;
          case 3:
            mask = 34;
            break;
          case 4:
            mask = 18;
            break;
          case 5:
            mask = 92;
            break;
          default:
            mask = 75;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (secondPart) break;
      packed = "";
      packedLength = "".length();
      chunkLength = '\u001e';
      offset = -1;
      key = 108;
      secondPart = true;
    }
    strings = decoded;
    cache = new String[23];
  }

  @Nullable
  public static JBAccountInfoService.JBAData fetchAuthData(@Nullable final ChangeListener accountApi, final long kod) {
    try {
      if (getControlFlag() == 0 && accountApi == null) return null;
      final String userName = (String) ReflectionBridge.lookup(-2698100215375701041L, kod).invoke(accountApi, ReflectionBridge.noArgs());
      if (userName == null) return null;
      final String userEmail = (String) ReflectionBridge.lookup(-2690162848191459795L, kod).invoke(accountApi, ReflectionBridge.args(kod ^ 0x2D6818DC77FDL));
      final String firstName = (String) ReflectionBridge.lookup(-2804724736893239996L, kod).invoke(accountApi, ReflectionBridge.args((kod ^ 0x1B07FABC7631L) >>> 16, (char) (kod ^ 0x1B07FABC7631L)));
      final String lastName = (String) ReflectionBridge.lookup(-2685545724265264138L, kod).invoke(accountApi, ReflectionBridge.args((kod ^ 0x7BEF95DD5806L) >>> 16, (char) (kod ^ 0x7BEF95DD5806L)));
      return new JBAccountInfoService.JBAData(userName, userEmail, firstName, lastName);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.LicenseListResult.LicenseList fetchLicenseList(@NotNull final long key, @NotNull final LicenseRequest host) {
    try {
      final Object result;
      if (key < 0L) {
        result = host;
      } else {
        if (controlValue() != 0 && host == null) ReflectionBridge.lookup(-350718459178986121L, key).invoke(null, ReflectionBridge.args(0));
        result = ReflectionBridge.lookup(-418116960507526194L, key).invoke(host, ReflectionBridge.noArgs());
      }
      final List stringStringMap = (List) result;
      final List list = ContainerUtil.map(stringStringMap, asset -> licenseOf((LicensedAsset) asset));
      return new JBAccountInfoService.LicenseListResult.LicenseList(list);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @NotNull
  public static JBAccountInfoService.JbaLicense fetchLicense(@NotNull final long key, @NotNull final LicensedAsset asset) {
    try {
      final int flag = getControlFlag();
      if (flag == 0 && asset == null) ReflectionBridge.lookup(-2372329026477100731L, key).invoke(null, ReflectionBridge.args(1));
      final String licenseId = (String) ReflectionBridge.lookup(-2386005417926055362L, key).invoke(asset, ReflectionBridge.args(key ^ 0x6F500530660CL));
      final String licenseeName = (String) ReflectionBridge.lookup(-2487881292073810322L, key).invoke(asset, ReflectionBridge.args(key ^ 0x22059860D0E5L));
      final JBAccountInfoService.LicenseKind licenseKind = (JBAccountInfoService.LicenseKind) ReflectionBridge.lookup(-2373360488742268167L, key).invoke(null, ReflectionBridge.args(asset, key ^ 0x9B82223C9A9L));
      final JBAccountInfoService.LicenseeType licenseeType = (JBAccountInfoService.LicenseeType) ReflectionBridge.lookup(-2373325697599723584L, key).invoke(null, ReflectionBridge.args(key ^ 0x47B083C18132L, asset));
      final JBAccountInfoService.LicensePack licensePack = (JBAccountInfoService.LicensePack) ReflectionBridge.lookup(-2373222909024213515L, key).invoke(null, ReflectionBridge.args(key ^ 0x13C025C6999FL, asset));
      final String ignored = (String) ReflectionBridge.lookup(-2510364187925255418L, key).invoke(asset, ReflectionBridge.args(key ^ 0x379BD3D7679DL));
      final Date expDate = (Date) ReflectionBridge.lookup(-2397332628458173548L, key).invoke(asset, ReflectionBridge.args((key ^ 0x3ECB1B9E165BL) >>> 16, (char) (key ^ 0x3ECB1B9E165BL)));
      final Instant instant = flag == 0 && expDate == null ? null : expDate.toInstant();
      final JBAccountInfoService.JbaLicense license = new JBAccountInfoService.JbaLicense(licenseId, licenseeName, licenseKind, licenseeType, licensePack, ignored, instant);
      if (key >= 0L && flag != 0) SessionContext.accept("");
      return license;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicensePack getLicensePack(@NotNull final long export, @NotNull final LicensedAsset manager) {
    try {
      final int value = controlValue();
      if (value != 0 && manager == null) ReflectionBridge.lookup(5083676200631363802L, export).invoke(null, ReflectionBridge.args(2));
      JBAccountInfoService.LicensePack licensePack;
      final boolean oneProduct = (Boolean) ReflectionBridge.lookup(5084048414885644351L, export).invoke(manager, ReflectionBridge.args(export ^ 0x360A72D05955L));
      if (value == 0) {
        licensePack = oneProduct && export <= 0 ? JBAccountInfoService.LicensePack.STUDENT : JBAccountInfoService.LicensePack.NONE;
      } else if (export >= 0 && oneProduct) {
        licensePack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
      } else if (export < 0 ? oneProduct : (Boolean) ReflectionBridge.lookup(5084112083779522658L, export).invoke(manager, ReflectionBridge.args((export ^ 0x651C3597B4D0L) >>> 16, (char) (export ^ 0x651C3597B4D0L)))) {
        licensePack = JBAccountInfoService.LicensePack.DOTULTIMATE;
      } else {
        licensePack = (Boolean) ReflectionBridge.lookup(5084150750162171086L, export).invoke(manager, ReflectionBridge.args(export ^ 0x1462C21CF02BL)) ? JBAccountInfoService.LicensePack.STUDENT : JBAccountInfoService.LicensePack.NONE;
      }

      final JBAccountInfoService.LicensePack restoreSnapshot = licensePack;
      if (export > 0 && restoreSnapshot == null) ReflectionBridge.lookup(5083676200631363802L, export).invoke(null, ReflectionBridge.args(3));
      return restoreSnapshot;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseeType getLicenseeType(@NotNull final long packer, @NotNull final LicensedAsset manager) {
    try {
      final int flag = getControlFlag();
      if (flag == 0 && manager == null) ReflectionBridge.lookup(6782857413096271991L, packer).invoke(null, ReflectionBridge.args(4));
      JBAccountInfoService.LicenseeType licenseeType;
      final boolean isOrg = (Boolean) ReflectionBridge.lookup(6783460866167077584L, packer).invoke(manager, ReflectionBridge.args(packer ^ 0x8C0A91C835BL));
      if (flag != 0) {
        licenseeType = isOrg && packer <= 0 ? JBAccountInfoService.LicenseeType.CLASSROOM : JBAccountInfoService.LicenseeType.UNKNOWN;
      } else if (packer <= 0) {
        licenseeType = isOrg ? JBAccountInfoService.LicenseeType.STUDENT :
                       (Boolean) ReflectionBridge.lookup(6786002431262903501L, packer).invoke(manager, ReflectionBridge.args(packer ^ 0x5E979854D4EL)) ? JBAccountInfoService.LicenseeType.CLASSROOM : JBAccountInfoService.LicenseeType.UNKNOWN;
      } else if (isOrg) {
        licenseeType = JBAccountInfoService.LicenseeType.COMPANY;
      } else {
        licenseeType = (Boolean) ReflectionBridge.lookup(6785894401790590105L, packer).invoke(manager, ReflectionBridge.args(packer ^ 0x62B13ACAE338L)) ? JBAccountInfoService.LicenseeType.INDIVIDUAL :
                       (Boolean) ReflectionBridge.lookup(6785827336006012314L, packer).invoke(manager, ReflectionBridge.args((packer ^ 0x2C2008AADE46L) >>> 16, (char) (packer ^ 0x2C2008AADE46L))) ? JBAccountInfoService.LicenseeType.INDIVIDUAL :
                       (Boolean) ReflectionBridge.lookup(6786032387363211858L, packer).invoke(manager, ReflectionBridge.args(packer ^ 0x78FE8171BA2EL)) ? JBAccountInfoService.LicenseeType.STUDENT :
                       (Boolean) ReflectionBridge.lookup(6786002431262903501L, packer).invoke(manager, ReflectionBridge.args(packer ^ 0x5E979854D4EL)) ? JBAccountInfoService.LicenseeType.CLASSROOM : JBAccountInfoService.LicenseeType.UNKNOWN;
      }
      if (packer > 0 && licenseeType == null) ReflectionBridge.lookup(6782857413096271991L, packer).invoke(null, ReflectionBridge.args(5));
      return licenseeType;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseKind getLicenseKind(@NotNull final LicensedAsset wrapping, final long skeletonVersion) {
    try {
      final int flag = getControlFlag();
      if (flag == 0 && wrapping == null) ReflectionBridge.lookup(1637835724450969836L, skeletonVersion).invoke(null, ReflectionBridge.args(6));
      final String s;
      if (flag != 0 || wrapping instanceof WindowFrame) {
        final Object subject = ReflectionBridge.lookup(1469604900987028312L, skeletonVersion).invoke((WindowFrame) wrapping, ReflectionBridge.args(skeletonVersion ^ 0x7FFE00533F20L));
        s = String.valueOf(ReflectionBridge.lookup(1469659562589885121L, skeletonVersion).invoke(subject, ReflectionBridge.args(skeletonVersion ^ 0x76CF595E9FADL, new Checker())));
      } else {
        s = "";
      }
      JBAccountInfoService.LicenseKind licenseKind;
      boolean matches = s.startsWith(decodeString(-83884800 - 3455, -83884800 - 23775, (int) skeletonVersion));
      if (skeletonVersion > 0 && flag == 0) {
        if (matches) {
          licenseKind = JBAccountInfoService.LicenseKind.TRIAL;
          if (licenseKind == null) ReflectionBridge.lookup(1637835724450969836L, skeletonVersion).invoke(null, ReflectionBridge.args(7));
          return licenseKind;
        }
        matches = s.startsWith(decodeString(-83884800 - 3456, 83884800 + 4055, (int) skeletonVersion));
      }
      if (matches) {
        licenseKind = JBAccountInfoService.LicenseKind.FREE;
        if (licenseKind == null) ReflectionBridge.lookup(1637835724450969836L, skeletonVersion).invoke(null, ReflectionBridge.args(8));
        return licenseKind;
      }
      licenseKind = JBAccountInfoService.LicenseKind.STANDARD;
      if (skeletonVersion >= 0 && licenseKind == null) ReflectionBridge.lookup(1637835724450969836L, skeletonVersion).invoke(null, ReflectionBridge.args(9));

      return licenseKind;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaServiceConfiguration fetchServiceConfiguration(final long pkgState, final char kind) throws IOException {
    try {
      final long k = (long) kind << 48 >>> 48 | pkgState << 16;
      final String loginUrl = (String) ReflectionBridge.lookup(-4252173194227827003L, k).invoke(null, ReflectionBridge.args((k ^ 0x463A5CFAF984L) >>> 16, (char) (k ^ 0x463A5CFAF984L)));
      final String openIdScope = (String) ReflectionBridge.lookup(-4237655297033452651L, k).invoke(null, ReflectionBridge.args(k ^ 0x77D12A1701CFL));
      final String additionalParameters = (String) ReflectionBridge.lookup(-4269234448283465586L, k).invoke(null, ReflectionBridge.args((k ^ 0xC3B1AAF8101L) >>> 16, (char) (k ^ 0xC3B1AAF8101L)));
      final Object configurationProvider = ReflectionBridge.lookup(-4193993108410550186L, k).invoke(null, ReflectionBridge.args(k ^ 0x5842AA67C618L));
      final List providers = (List) ReflectionBridge.lookup(-4304718156204720399L, k).invoke(configurationProvider, ReflectionBridge.args(k ^ 0x7F59F4A92C66L));
      final List<JBAccountInfoService.JbaOAuthProvider> oauthProviders = ContainerUtil.map(providers, item -> toOAuthProvider((ConfigItem) item));
      return new JBAccountInfoService.JbaServiceConfiguration(loginUrl, openIdScope, additionalParameters, oauthProviders);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.JbaOAuthProvider toOAuthProvider(@NotNull final ConfigItem prev) {
    try {
      final long key = 4785278584733L;
      if (controlValue() != 0 && prev == null) ReflectionBridge.lookup(-8919143101846738322L, key).invoke(null, ReflectionBridge.args(10));
      final String id = (String) ReflectionBridge.lookup(-8894436020456362989L, key).invoke(prev, ReflectionBridge.args((key ^ 0x5146A19B02CEL) >>> 16, (char) (key ^ 0x5146A19B02CEL)));
      final String authUrl = (String) ReflectionBridge.lookup(-8934008087372959574L, key).invoke(prev, ReflectionBridge.args(key ^ 0x5FB0C5CCB0F8L));
      final String clientId = (String) ReflectionBridge.lookup(-8933819691569088112L, key).invoke(prev, ReflectionBridge.args((key ^ 0x3FBC0ABBC3CAL) >>> 16, (char) (key ^ 0x3FBC0ABBC3CAL)));
      final String scope = (String) ReflectionBridge.lookup(-8933915018871854853L, key).invoke(prev, ReflectionBridge.args((key ^ 0x1E2F51490DACL) >>> 16, (char) (key ^ 0x1E2F51490DACL)));
      return new JBAccountInfoService.JbaOAuthProvider(id, authUrl, clientId, scope);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private static String lookupString(final long archNum, final char currentArch) {
    try {
      final long k = (long) currentArch << 48 >>> 48 | archNum << 16;
      try {
        try {
          return (String) ReflectionBridge.lookup(5030087223807265564L, k).invoke(null, ReflectionBridge.args(k ^ 0x19B0CEA82C14L));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IOException e) {
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void publishAuthState(@Nullable final long logger, @Nullable final JBAccountInfoService.JBAData ref) {
    try {
      final int value = controlValue();
      final Application application = ApplicationManager.getApplication();
      final Object listener;
      if (value == 0) {
        listener = application;
      } else {
        if (application == null) return;
        final MessageBus gradlePlugin = (MessageBus) ReflectionBridge.lookup(-3682260152487010856L, logger).invoke(application, ReflectionBridge.noArgs());
        listener = gradlePlugin.syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
      }
      ((JBAccountInfoService.AuthStateListener) listener).authStateChanged(ref);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static SessionContext loadService(final long key, final char v2) {
    try {
      final long k = (long) v2 << 48 >>> 48 | key << 16;
      if (!(Boolean) ReflectionBridge.lookup(3101321902440292216L, k).invoke(null, ReflectionBridge.args(k ^ 0x38CB6AC5834BL))) {
        throw new IllegalStateException(decodeString(1107934710 - (char) -2642, -1107803640 + -(char) -10704, (int) k));
      }
      final SessionContext serviceDiscovery = (SessionContext) ReflectionBridge.lookup(3143696876622651701L, k).invoke(null, ReflectionBridge.args(k ^ 0x79249E12B2D0L));
      if (key >= 0 && serviceDiscovery == null) ReflectionBridge.lookup(2986314277275502375L, k).invoke(null, ReflectionBridge.args(11));
      return serviceDiscovery;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void validateName(@NotNull final String projectName, final long packageDirName) {
    try {
      final int value = controlValue();
      if (value != 0 && projectName == null) ReflectionBridge.lookup(8965213657776345660L, packageDirName).invoke(null, ReflectionBridge.args(12));
      final char[] chars = projectName.toCharArray();
      int index = 0;
      while (index < chars.length) {
        final char c = chars[index];
        if (packageDirName >= 0 && value != 0) {
          if (!(c == '_' || Character.isLetterOrDigit(c)))
            throw new IllegalArgumentException(decodeString(2040235620 - (char) -5870, 2040235620 - (char) -7834, (int) packageDirName) + projectName);
        }
        index++;
        if (value == 0) break;
      }
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static JBAccountInfoService.JbaLicense licenseOf(final LicensedAsset asset) {
    try {
      final long key = 93448045634016L;
      return (JBAccountInfoService.JbaLicense) ReflectionBridge.lookup(-6752848449735358336L, key).invoke(null, ReflectionBridge.args(key ^ 0x4D6CB6B37D56L, asset));
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds the message for a null argument or null result and always throws.
  private static void fail(int method) {
    long methodStack = 101300207531795L;
    final int flag = getControlFlag();
    final String format;
    switch (method) {
      case 3:
      case 5:
      case 7:
      case 8:
      case 9:
      case 11:
        format = decodeString(891144930 - 30042, 891144930 - 25784, (int) methodStack);
        break;
      default:
        format = decodeString(891144930 - 30041, -891144930 - -(char) -25920, (int) methodStack);
    }
    int exceptionLength = method;
    if (flag == 0) {
      switch (method) {
        case 3:
        case 5:
        case 7:
        case 8:
        case 9:
        case 11:
          exceptionLength = 2;
          break;
        default:
          exceptionLength = 3;
      }
    }
    final Object[] objects = new Object[exceptionLength];
    if (flag == 0) {
      switch (method) {
        case 1:
        case 2:
        case 4:
        case 6:
          objects[0] = decodeString(891144930 - 30040, 891144930 - (char) -22798, (int) methodStack);
          break;
        case 3:
        case 5:
        case 7:
        case 8:
        case 9:
        case 11:
          objects[0] = decodeString(891144930 - 30045, 891144930 - 27761, (int) methodStack);
          break;
        case 10:
          objects[0] = decodeString(891144930 - 30046, -891144930 - -(char) -21701, (int) methodStack);
          break;
        case 12:
          objects[0] = decodeString(891144930 - 30043, 891144930 - (char) -14505, (int) methodStack);
          break;
        default:
          objects[0] = decodeString(891144930 - 30039, -891144930 - -27272, (int) methodStack);
      }
    }
    // While the control flag is set, the cases below fall through.
    switch (method) {
      default:
        objects[1] = decodeString(891144930 - 30044, -891144930 - -(char) -16025, (int) methodStack);
        if (flag == 0) break;
      case 3:
        objects[1] = decodeString(891144930 - 30049, -891144930 - -(char) -23612, (int) methodStack);
        if (flag == 0) break;
      case 5:
        objects[1] = decodeString(891144930 - 30050, -891144930 - -27739, (int) methodStack);
        if (flag == 0) break;
      case 7:
      case 8:
      case 9:
        objects[1] = decodeString(891144930 - 30047, 891144930 - (char) -14816, (int) methodStack);
        if (flag == 0) break;
      case 11:
        objects[1] = decodeString(891144930 - 30048, -891144930 - -(char) -27832, (int) methodStack);
    }
    switch (method) {
      default:
        objects[2] = decodeString(891144930 - 30021, 891144930 - 22784, (int) methodStack);
        if (flag == 0) break;
      case 1:
        objects[2] = decodeString(891144930 - 30022, 891144930 - (char) -29134, (int) methodStack);
        if (flag == 0) break;
      case 2:
        objects[2] = decodeString(891144930 - 30019, 891144930 - 21384, (int) methodStack);
        if (flag == 0) break;
      case 3:
      case 5:
      case 7:
      case 8:
      case 9:
      case 11:
        if (flag == 0) break;
      case 4:
        objects[2] = decodeString(891144930 - 30020, 891144930 - (char) -32125, (int) methodStack);
        if (flag == 0) break;
      case 6:
        objects[2] = decodeString(891144930 - 30025, 891144930 - (char) -27935, (int) methodStack);
        if (flag == 0) break;
      case 10:
        objects[2] = decodeString(891144930 - 30026, 891144930 - (char) -23201, (int) methodStack);
        if (flag == 0) break;
      case 12:
        objects[2] = decodeString(891144930 - 30023, -891144930 - -(char) -22286, (int) methodStack);
    }
    final RuntimeException exception;
    switch (method) {
      case 3:
      case 5:
      case 7:
      case 8:
      case 9:
      case 11:
        exception = new IllegalStateException(String.format(format, objects));
        break;
      default:
        exception = new IllegalArgumentException(String.format(format, objects));
    }
    throw exception;
  }

  public static void setControlFlag(int value) {
    JbaAccountUtil.controlFlag = value;
  }

  public static int getControlFlag() {
    return controlFlag;
  }

  // 62 while the control flag is clear, 0 otherwise.
  public static int controlValue() {
    final int flag = getControlFlag();
    if (flag == 0) {
      return 62;
    }
    return 0;
  }

  // Decodes an entry of the string table once and caches it.
  private static String decodeString(final int id, final int mask, final int key) {
    final int slot = (id ^ key ^ 0xffffe29e) & 0xffff;
    if (cache[slot] == null) {
      final char[] chars = strings[slot].toCharArray();
      final int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 253;
          break;
        case 1:
          shift = 91;
          break;
        case 2:
          shift = 46;
          break;
        case 3:
          shift = 212;
          break;
        case 4:
          shift = 231;
          break;
        case 5:
          shift = 187;
          break;
        case 6:
          shift = 243;
          break;
        case 7:
          shift = 17;
          break;
        case 8:
          shift = 226;
          break;
        case 9:
          shift = 77;
          break;
        case 10:
          shift = 83;
          break;
        case 11:
          shift = 233;
          break;
        case 12:
          shift = 183;
          break;
        case 13:
          shift = 141;
          break;
        case 14:
          shift = 33;
          break;
        case 15:
          shift = 250;
          break;
        case 16:
          shift = 119;
          break;
        case 17:
          shift = 156;
          break;
        case 18:
          shift = 200;
          break;
        case 19:
          shift = 228;
          break;
        case 20:
          shift = 99;
          break;
        case 21:
          shift = 113;
          break;
        case 22:
          shift = 100;
          break;
        case 23:
          shift = 196;
          break;
        case 24:
          shift = 229;
          break;
        case 25:
          shift = 103;
          break;
        case 26:
          shift = 53;
          break;
        case 27:
          shift = 120;
          break;
        case 28:
          shift = 128;
          break;
        case 29:
          shift = 221;
          break;
        case 30:
          shift = 21;
          break;
        case 31:
          shift = 5;
          break;
        case 32:
          shift = 178;
          break;
        case 33:
          shift = 227;
          break;
        case 34:
          shift = 225;
          break;
        case 35:
          shift = 164;
          break;
        case 36:
          shift = 101;
          break;
        case 37:
          shift = 2;
          break;
        case 38:
          shift = 81;
          break;
        case 39:
          shift = 43;
          break;
        case 40:
          shift = 223;
          break;
        case 41:
          shift = 255;
          break;
        case 42:
          shift = 115;
          break;
        case 43:
          shift = 215;
          break;
        case 44:
          shift = 245;
          break;
        case 45:
          shift = 84;
          break;
        case 46:
          shift = 129;
          break;
        case 47:
          shift = 182;
          break;
        case 48:
          shift = 65;
          break;
        case 49:
          shift = 210;
          break;
        case 50:
          shift = 230;
          break;
        case 51:
          shift = 3;
          break;
        case 52:
          shift = 39;
          break;
        case 53:
          shift = 69;
          break;
        case 54:
          shift = 202;
          break;
        case 55:
          shift = 16;
          break;
        case 56:
          shift = 240;
          break;
        case 57:
          shift = 188;
          break;
        case 58:
          shift = 0;
          break;
        case 59:
          shift = 234;
          break;
        case 60:
          shift = 58;
          break;
        case 61:
          shift = 242;
          break;
        case 62:
          shift = 193;
          break;
        case 63:
          shift = 98;
          break;
        case 64:
          shift = 96;
          break;
        case 65:
          shift = 124;
          break;
        case 66:
          shift = 174;
          break;
        case 67:
          shift = 241;
          break;
        case 68:
          shift = 71;
          break;
        case 69:
          shift = 89;
          break;
        case 70:
          shift = 207;
          break;
        case 71:
          shift = 186;
          break;
        case 72:
          shift = 172;
          break;
        case 73:
          shift = 194;
          break;
        case 74:
          shift = 6;
          break;
        case 75:
          shift = 86;
          break;
        case 76:
          shift = 236;
          break;
        case 77:
          shift = 75;
          break;
        case 78:
          shift = 176;
          break;
        case 79:
          shift = 66;
          break;
        case 80:
          shift = 76;
          break;
        case 81:
          shift = 142;
          break;
        case 82:
          shift = 32;
          break;
        case 83:
          shift = 40;
          break;
        case 84:
          shift = 199;
          break;
        case 85:
          shift = 197;
          break;
        case 86:
          shift = 184;
          break;
        case 87:
          shift = 209;
          break;
        case 88:
          shift = 56;
          break;
        case 89:
          shift = 20;
          break;
        case 90:
          shift = 133;
          break;
        case 91:
          shift = 198;
          break;
        case 92:
          shift = 54;
          break;
        case 93:
          shift = 157;
          break;
        case 94:
          shift = 144;
          break;
        case 95:
          shift = 22;
          break;
        case 96:
          shift = 87;
          break;
        case 97:
          shift = 163;
          break;
        case 98:
          shift = 106;
          break;
        case 99:
          shift = 34;
          break;
        case 100:
          shift = 180;
          break;
        case 101:
          shift = 112;
          break;
        case 102:
          shift = 154;
          break;
        case 103:
          shift = 90;
          break;
        case 104:
          shift = 155;
          break;
        case 105:
          shift = 37;
          break;
        case 106:
          shift = 48;
          break;
        case 107:
          shift = 114;
          break;
        case 108:
          shift = 123;
          break;
        case 109:
          shift = 151;
          break;
        case 110:
          shift = 237;
          break;
        case 111:
          shift = 92;
          break;
        case 112:
          shift = 19;
          break;
        case 113:
          shift = 63;
          break;
        case 114:
          shift = 181;
          break;
        case 115:
          shift = 7;
          break;
        case 116:
          shift = 162;
          break;
        case 117:
          shift = 13;
          break;
        case 118:
          shift = 217;
          break;
        case 119:
          shift = 64;
          break;
        case 120:
          shift = 165;
          break;
        case 121:
          shift = 105;
          break;
        case 122:
          shift = 72;
          break;
        case 123:
          shift = 191;
          break;
        case 124:
          shift = 189;
          break;
        case 125:
          shift = 244;
          break;
        case 126:
          shift = 47;
          break;
        case 127:
          shift = 51;
          break;
        case 128:
          shift = 55;
          break;
        case 129:
          shift = 134;
          break;
        case 130:
          shift = 73;
          break;
        case 131:
          shift = 61;
          break;
        case 132:
          shift = 49;
          break;
        case 133:
          shift = 29;
          break;
        case 134:
          shift = 169;
          break;
        case 135:
          shift = 205;
          break;
        case 136:
          shift = 179;
          break;
        case 137:
          shift = 147;
          break;
        case 138:
          shift = 238;
          break;
        case 139:
          shift = 85;
          break;
        case 140:
          shift = 1;
          break;
        case 141:
          shift = 95;
          break;
        case 142:
          shift = 140;
          break;
        case 143:
          shift = 94;
          break;
        case 144:
          shift = 252;
          break;
        case 145:
          shift = 216;
          break;
        case 146:
          shift = 167;
          break;
        case 147:
          shift = 150;
          break;
        case 148:
          shift = 248;
          break;
        case 149:
          shift = 159;
          break;
        case 150:
          shift = 177;
          break;
        case 151:
          shift = 127;
          break;
        case 152:
          shift = 219;
          break;
        case 153:
          shift = 170;
          break;
        case 154:
          shift = 25;
          break;
        case 155:
          shift = 38;
          break;
        case 156:
          shift = 121;
          break;
        case 157:
          shift = 12;
          break;
        case 158:
          shift = 82;
          break;
        case 159:
          shift = 102;
          break;
        case 160:
          shift = 138;
          break;
        case 161:
          shift = 50;
          break;
        case 162:
          shift = 62;
          break;
        case 163:
          shift = 15;
          break;
        case 164:
          shift = 132;
          break;
        case 165:
          shift = 224;
          break;
        case 166:
          shift = 122;
          break;
        case 167:
          shift = 28;
          break;
        case 168:
          shift = 220;
          break;
        case 169:
          shift = 130;
          break;
        case 170:
          shift = 111;
          break;
        case 171:
          shift = 70;
          break;
        case 172:
          shift = 93;
          break;
        case 173:
          shift = 126;
          break;
        case 174:
          shift = 213;
          break;
        case 175:
          shift = 208;
          break;
        case 176:
          shift = 23;
          break;
        case 177:
          shift = 249;
          break;
        case 178:
          shift = 211;
          break;
        case 179:
          shift = 251;
          break;
        case 180:
          shift = 175;
          break;
        case 181:
          shift = 143;
          break;
        case 182:
          shift = 4;
          break;
        case 183:
          shift = 158;
          break;
        case 184:
          shift = 97;
          break;
        case 185:
          shift = 36;
          break;
        case 186:
          shift = 8;
          break;
        case 187:
          shift = 45;
          break;
        case 188:
          shift = 110;
          break;
        case 189:
          shift = 153;
          break;
        case 190:
          shift = 11;
          break;
        case 191:
          shift = 239;
          break;
        case 192:
          shift = 30;
          break;
        case 193:
          shift = 246;
          break;
        case 194:
          shift = 152;
          break;
        case 195:
          shift = 42;
          break;
        case 196:
          shift = 78;
          break;
        case 197:
          shift = 88;
          break;
        case 198:
          shift = 137;
          break;
        case 199:
          shift = 232;
          break;
        case 200:
          shift = 107;
          break;
        case 201:
          shift = 173;
          break;
        case 202:
          shift = 145;
          break;
        case 203:
          shift = 166;
          break;
        case 204:
          shift = 149;
          break;
        case 205:
          shift = 136;
          break;
        case 206:
          shift = 60;
          break;
        case 207:
          shift = 44;
          break;
        case 208:
          shift = 204;
          break;
        case 209:
          shift = 52;
          break;
        case 210:
          shift = 148;
          break;
        case 211:
          shift = 104;
          break;
        case 212:
          shift = 24;
          break;
        case 213:
          shift = 31;
          break;
        case 214:
          shift = 9;
          break;
        case 215:
          shift = 168;
          break;
        case 216:
          shift = 247;
          break;
        case 217:
          shift = 118;
          break;
        case 218:
          shift = 27;
          break;
        case 219:
          shift = 222;
          break;
        case 220:
          shift = 74;
          break;
        case 221:
          shift = 139;
          break;
        case 222:
          shift = 214;
          break;
        case 223:
          shift = 192;
          break;
        case 224:
          shift = 14;
          break;
        case 225:
          shift = 146;
          break;
        case 226:
          shift = 190;
          break;
        case 227:
          shift = 80;
          break;
        case 228:
          shift = 26;
          break;
        case 229:
          shift = 131;
          break;
        case 230:
          shift = 18;
          break;
        case 231:
          shift = 203;
          break;
        case 232:
          shift = 59;
          break;
        case 233:
          shift = 57;
          break;
        case 234:
          shift = 195;
          break;
        case 235:
          shift = 125;
          break;
        case 236:
          shift = 41;
          break;
        case 237:
          shift = 108;
          break;
        case 238:
          shift = 68;
          break;
        case 239:
          shift = 160;
          break;
        case 240:
          shift = 79;
          break;
        case 241:
          shift = 171;
          break;
        case 242:
          shift = 109;
          break;
        case 243:
          shift = 135;
          break;
        case 244:
          shift = 10;
          break;
        case 245:
          shift = 185;
          break;
        case 246:
          shift = 201;
          break;
        case 247:
          shift = 218;
          break;
        case 248:
          shift = 117;
          break;
        case 249:
          shift = 116;
          break;
        case 250:
          shift = 235;
          break;
        case 251:
          shift = 67;
          break;
        case 252:
          shift = 161;
          break;
        case 253:
          shift = 35;
          break;
        case 254:
          shift = 206;
          break;
        default:
          shift = 254;
      }
      final int mixed = mask ^ key;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      cache[slot] = new String(chars).intern();
    }
    return cache[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
