/*
 * Collects unrelated static helpers under an abstract base class whose only instance state is the
 * kind code given to the constructor. Subclasses supply toSerializableMap, and for kind 18
 * toString turns that map into Base64 text through Java serialization, which decodeMap reads back
 * into a HashMap. The static side covers keyset parsing with key-material checks, regex-based ad
 * unit selection from JSON filters, FLAC frame header validation, security provider lookup, and
 * precondition checks that report through Logger2, ErrorLogger or hk0. It also applies a
 * review-prompt configuration whose results are written through Analytics' static put methods.
 * Static fields such as sharedCache, defaultPool and defaultExecutor belong to the class, not to
 * any instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.window.BackEvent;

import com.prisavan.learnarabic.Notification.Models.Available_Review;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;
import com.prisavan.learnarabic.Notification.Models.List_Available_Review;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class StateHolder2 {

  /**
   * Selects the toString behavior: only 18 produces serialized output, and every other value falls
   * back to Object.toString.
   */
  public final int kind;

  /**
   * Decodes the keyset text in stages: its bytes, encoded with the charset w26.b, go through w26's
   * a().b() to get serialized bytes, which ub6.D parses with uh6.b; each key is then checked and
   * the whole proto goes to b36.t. An oi6 failure becomes GeneralSecurityException("invalid
   * keyset"), an IOException is logged through p33.k and yields null, and every other Throwable,
   * those GeneralSecurityExceptions included, leaves through sneakyThrow with no throws clause.
   */
  public static b36 parseKeyset(final String keyset) {
    try {
      try {
        final w26 reader = new w26(new ByteArrayInputStream(keyset.getBytes(w26.b)));
        byte[] serializedProto;
        try {
          serializedProto = reader.a().b();
        } catch (final oi6 e) {
          throw new GeneralSecurityException("invalid keyset");
        }
        try {
          final ub6 proto =
              ub6.D(
                  serializedProto,
                  uh6.b);
          // Keys whose material type is 2, 3 or 4 abort the parse, with the type name and the
          // key's A().z() in the message; any other type is accepted, so a keyset passes only when
          // none of its keys carries one of those three codes. An empty key list reaches b36.t
          // unchanged.
          for (final tb6 key : (List<tb6>) proto.A()) {
            final int materialType = key.A().F();
            if (materialType != 2 && materialType != 3 && materialType != 4) {
              continue;
            }
            throw new GeneralSecurityException("keyset contains key material of type " +
                (materialType == 2
                    ? "UNKNOWN_KEYMATERIAL"
                    : materialType == 3
                        ? "SYMMETRIC"
                        : materialType == 4
                            ? "ASYMMETRIC_PRIVATE"
                            : materialType == 5
                                ? "ASYMMETRIC_PUBLIC"
                                : materialType == 6 ? "REMOTE" : "UNRECOGNIZED")
                + " for type url " + key.A().z());
          }

          return b36.t(proto);
        } catch (final oi6 e) {
          throw new GeneralSecurityException("invalid keyset");
        }
      } catch (final IOException e) {
        p33.k("Parse keyset failed");
        return null;
      }
    } catch (final Throwable thrown) {
      // sneakyThrow never returns normally; the throw in front of it lets the compiler treat this
      // path as ending the method.
      throw sneakyThrow(thrown);
    }
  }

  public StateHolder2(int kind) {
    this.kind = kind;
  }

  @Override
  public String toString() {
    // Kind 18 serializes toSerializableMap with ObjectOutputStream and Base64-encodes the bytes
    // with DEFAULT flags, whose output may contain line breaks; decodeMap decodes with the same
    // flags. If writing fails the method returns null, so callers of toString on kind 18 must
    // accept null.
    switch (kind) {
      case 18:
        String result = null;
        try {
          ByteArrayOutputStream bo = new ByteArrayOutputStream();
          ObjectOutputStream so = new ObjectOutputStream(bo);
          so.writeObject(toSerializableMap());
          // Closing flushes the object stream's buffered data into bo; reading bo before this
          // could give truncated bytes.
          so.close();

          result = Base64.encodeToString(bo.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
          // Serialization failed; null is returned.
        }
        return result;
    }
    return super.toString();
  }

  /**
   * Reverses the kind-18 toString: Base64-decodes the text and reads one object back with
   * ObjectInputStream. Null or empty input, an IOException or an unknown class gives null, the
   * last two logged under the tag ro6. The result is cast to HashMap, so a stream holding another
   * type raises ClassCastException to the caller.
   */
  public static HashMap decodeMap(String map) {
    HashMap result = null;
    try {
      if (!TextUtils.isEmpty(map)) {
        ByteArrayInputStream bip = new ByteArrayInputStream(Base64.decode(map.getBytes(), Base64.DEFAULT));
        ObjectInputStream ois = new ObjectInputStream(bip);
        result = (HashMap) ois.readObject();
      }
    } catch (IOException | ClassNotFoundException e) {
      Log.d("ro6", "decode object failure");
    }
    return result;
  }

  /**
   * A shared zero-length array that callers can reuse instead of allocating an empty one.
   */
  public static final String[] EMPTY_STRINGS = new String[0];

  public static final f36 NO_VALUE = new f36(2, "NO_VALUE");

  /**
   * Walks the filter objects in filtersListName in order and returns effective_ad_unit_id of the
   * first whose including list matches originalAdUnitId and whose excluding list does not; later
   * filters are not consulted once one matches. Example: with filters [{including:["banner"],
   * effective_ad_unit_id:"X"}] and id "banner_top", the prefix match selects "X". A null object, a
   * missing array or no matching filter gives the empty string, as does a matching filter without
   * that key.
   */
  public static String getEffectiveAdUnitId(
      JSONObject filtersList,
      String originalAdUnitId,
      String filtersListName) {
    if (filtersList == null) {
      return "";
    }

    final JSONArray filters = filtersList.optJSONArray(filtersListName);
    if (filters == null) {
      return "";
    }

    for (int i = 0; i < filters.length(); i++) {
      final JSONObject eachFilter = filters.optJSONObject(i);
      // Non-object entries are skipped rather than ending the search.
      if (eachFilter == null) {
        continue;
      }

      final JSONArray includingRegexes = eachFilter.optJSONArray("including");
      final JSONArray excludingRegexes = eachFilter.optJSONArray("excluding");

      // A filter with no including array never matches, because matchesAnyRegex returns false for
      // a null list; a missing excluding array excludes nothing.
      if (matchesAnyRegex(includingRegexes, originalAdUnitId)
              && !matchesAnyRegex(excludingRegexes, originalAdUnitId)) {
        return eachFilter.optString("effective_ad_unit_id", "");
      }
    }

    return "";
  }
  /**
   * Returns true at the first pattern that matches the start of target: lookingAt needs the match
   * to begin at index 0 but not to reach the end, so "abc" matches "abcdef" but not "xabc". A null
   * list or target gives false.
   */
  public static boolean matchesAnyRegex(
          JSONArray regexList, String target) {
    if (regexList == null || target == null) {
      return false;
    }

    for (int i = 0; i < regexList.length(); i++) {
      final String regex = regexList.optString(i);
      try {
        // The Boolean read through qy3.e.c.a(s54.pc) decides whether the pattern is compiled
        // case-insensitively; it is read again for each regex, and each pattern is compiled anew
        // on every call.
        if (((Boolean) qy3.e.c.a(s54.pc)).booleanValue()) {
          if (Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
                  .matcher(target)
                  .lookingAt()) {
            return true;
          }
        } else {
          if (Pattern.compile(regex).matcher(target).lookingAt()) {
            return true;
          }
        }
      } catch (final PatternSyntaxException e) {
        // An invalid pattern is reported under the RtbAdapterMap.hasAtleastOneRegexMatch label and
        // skipped, so the remaining patterns are still tried.
        d27.C.h.d("RtbAdapterMap.hasAtleastOneRegexMatch", e);
      }
    }

    return false;
  }
  /**
   * Example: an input of exactly 2082844800 maps to Date(0); multiplying by 1000 turns whole
   * seconds into the milliseconds Date expects, and smaller inputs give dates before Date(0).
   */
  public static Date ntpTimeToDate(long seconds) {
    // Seconds are counted from 1904-01-01 00:00:00 UTC
    return new Date((seconds - 2082844800L) * 1000L);
  }

  /**
   * Checks whether the bytes at frame's current position form a FLAC frame header consistent with
   * flacStreamMetadata, returning false at the first mismatch. Reads advance frame.b past the
   * header, the CRC byte and, when frame.B() is nonzero, one subframe header byte; nothing
   * restores the position on failure, so a caller that retries elsewhere must reset frame.b
   * itself.
   */
  public static boolean readFlacFrame(
            ha5 frame, pj3 flacStreamMetadata, int blockSizeKnown, nj3 positionHolder) {
    // Saved so the CRC loop can cover every header byte from here up to, but not including, the
    // CRC byte.
    int frameStartPosition = frame.b;
    long frameHeaderBytes = frame.P();

    // The upper 16 bits must match the expected frame start marker.
    long headerBeforeBlockingStrategyBytes = frameHeaderBytes >>> 16;
    // The bits above the low 16 must equal blockSizeKnown exactly, including their lowest bit,
    // which is then read as the blocking strategy.
    if (headerBeforeBlockingStrategyBytes != blockSizeKnown) {
      return false;
    }

    // When this bit is 0 the header carries a frame number, which is turned into a sample number
    // below by multiplying by flacStreamMetadata.b.
    boolean blockingStrategy =
            (headerBeforeBlockingStrategyBytes & 1) == 1;

    // The remaining header bits hold the block size, sample rate, channel and sample size codes.
    int headerRemainderBytes = (int) (frameHeaderBytes >> 12);
    int headerSampleRateBytes = (int) (frameHeaderBytes >> 8);
    int headerChannelAndBitsBytes = (int) (frameHeaderBytes >> 1);
    boolean headerReservedBytePresent = ((frameHeaderBytes & 1L) == 1L);
    // Bits 4 to 7 form the sample-size code: values 0 to 7 must equal flacStreamMetadata.g minus
    // 1, values 8 to 10 pass only when g is 2, and 11 to 15 are rejected. Example: code 3 passes
    // for g 4 and fails for g 5.
    int bitsPerSample = (int) (frameHeaderBytes >> 4 & 15);
    if (bitsPerSample <= 7) {
      if (bitsPerSample != flacStreamMetadata.g - 1) {
        return false;
      }
    } else {
      if (bitsPerSample > 10 || flacStreamMetadata.g != 2) {
        return false;
      }
    }

    // Channel number and reserved bit.
    int channels = ((int) (headerChannelAndBitsBytes & 0x7));
    if (channels == 0 || channels == flacStreamMetadata.i) {
      if (!headerReservedBytePresent) {
        // Read the frame or sample number.
        long frameOrSampleNumber;
        try {
          // A NumberFormatException from frame.o() is turned into a rejection instead of being
          // passed to the caller.
          frameOrSampleNumber = frame.o();
        } catch (NumberFormatException e) {
          return false;
        }
        if (!blockingStrategy) {
          frameOrSampleNumber *= (long) flacStreamMetadata.b;
        }
        // Check that the frame/sample number is in the right range for the stream metadata.
        if (flacStreamMetadata.j != 0
                && frameOrSampleNumber > flacStreamMetadata.j) {
          return false;
        }
        // Stored before the block-size, sample-rate and CRC checks, so a later rejection still
        // leaves this value in positionHolder.t.
        positionHolder.t = frameOrSampleNumber;
        // Bits 12 to 15 select the block size; codes 6 and 7 read extra bytes from frame, which
        // the CRC below also covers.
        int frameBlockSizeSamples = readFlacBlockSize(headerRemainderBytes & 0xF, frame);
        // Rejects an unknown size code, a block larger than flacStreamMetadata.b, and a block
        // smaller than flacStreamMetadata.a unless it reaches the end of the stream. Example: with
        // a and b at 4096 and j at 100000, sample 98304 with 1696 samples sums to 100000, which is
        // not below j, so the short final block passes; with j at 0 the short-block test is
        // skipped.
        if (frameBlockSizeSamples == -1
                || (flacStreamMetadata.j != 0
                && frameOrSampleNumber + frameBlockSizeSamples < flacStreamMetadata.j
                && frameBlockSizeSamples < flacStreamMetadata.a)
                || frameBlockSizeSamples > flacStreamMetadata.b) {
          return false;
        }
        int frameSampleRate = flacStreamMetadata.e;
        int sampleRateCode = (int) (headerSampleRateBytes & 15);
        // Code 0 takes the stream rate unchecked, 1 to 11 must equal flacStreamMetadata.f, 12
        // reads frame.K() and compares it times 1000 with e, 13 and 14 read frame.L() and compare
        // it directly or times 10, and 15 is rejected. Example: code 14 reading 4410 gives 44100,
        // which must equal e.
        if (sampleRateCode == 0) {
          // Do nothing
        } else if (sampleRateCode <= 11) {
          if (sampleRateCode != flacStreamMetadata.f) {
            return false;
          }
        } else if (sampleRateCode == 12) {
          if (frame.K() * 1000 != frameSampleRate) {
            return false;
          }
        } else {
          if (sampleRateCode <= 14) {
            int sampleRateValue = frame.L();
            if (sampleRateCode == 14) {
              sampleRateValue *= 10;
            }
            if (sampleRateValue != frameSampleRate) {
              return false;
            }
          } else {
            return false; // The sample rate is forbidden.
          }
        }
        // Last byte is CRC-8.
        int crc = frame.K();
        int frameEndPosition = frame.b;
        byte[] frameData = frame.a;
        int expectedCrc = 0;
        // frame.b now sits after the CRC byte, so stopping at frameEndPosition - 1 leaves the CRC
        // itself out of the running value; each step indexes the yg5.i table with the previous
        // value XOR the next byte.
        for (int i = frameStartPosition; i < frameEndPosition - 1; i++) {
          expectedCrc = yg5.i[expectedCrc ^ (frameData[i] & 0xFF)];
        }
        if (crc == expectedCrc) {
          // Check reserved bits on the first subframe.
          if (frame.B() != 0) {
            int subframeHeader = frame.I();

            if ((subframeHeader & 0x80) != 0) {
              return false;
            }
            int subframeType = ((subframeHeader & 0x7E) >> 1); // Header is bits 1-6.
            if ((subframeType >= 2 && subframeType <= 7) || (subframeType >= 13 && subframeType <= 31)) {
              bp6.N("FlacFrameReader", "Ignoring frame where first subframe has a reserved type: " + subframeType);
              return false;
            }
          }

          return true;
        }
        return false;
      }
    }
    return false;
  }
  /**
   * Maps the 4-bit block-size code to a sample count. Example: code 4 gives 576 << 2 = 2304, code
   * 10 gives 256 << 2 = 1024, code 6 reads a value through K() and adds 1, and code 7 does the
   * same through L(). Code 0 and anything outside 1 to 15 give -1, which readFlacFrame treats as
   * invalid.
   */
  public static int readFlacBlockSize(
          int blockSizeKey, ha5 frame) {
    switch (blockSizeKey) {
      case 1:
        return 192;
      case 2:
      case 3:
      case 4:
      case 5:
        return 576 << (blockSizeKey - 2);
      case 6:
        return frame.K() + 1;
      case 7:
        return frame.L() + 1;
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        return 256 << (blockSizeKey - 8);
      default:
        return -1;
    }
  }

  /**
   * Returns the first provider registered under PROVIDER_NAMES, checked in array order, or null
   * when none of them is installed; reordering that array changes which provider wins when several
   * are present.
   */
  public static Provider findOpenSslProvider() {
    for (int i = 0; i < PROVIDER_NAMES.length; i++) {
      String providerName = PROVIDER_NAMES[i];
      Provider provider = Security.getProvider(providerName);
      if (provider != null) {
        return provider;
      }
    }
    return null;
  }
  public static final String[] PROVIDER_NAMES =
      new String[] {
        "GmsCore_OpenSSL",
        "AndroidOpenSSL",
        "Conscrypt",
      };

  public static final z14 defaultPool =
      new z14(1);
  public static final wx4 defaultExecutor = new wx4(22);

  /**
   * Appends every element to buffer with separator between neighbours and none at either end;
   * CharSequence elements are appended directly, others through toString. Example: elements "a",
   * 1, "b" with ", " give "a, 1, b". An empty iterator leaves buffer unchanged, and a null element
   * throws NullPointerException after the elements before it have been appended.
   */
  public static final void appendJoined(
      StringBuilder buffer,
      Iterator collection,
      String separator) {

    try {
      if (collection.hasNext()) {
        Object first = collection.next();
        Objects.requireNonNull(first);
        ((Appendable) buffer).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
        while (collection.hasNext()) {
          ((Appendable) buffer).append((CharSequence) separator);
          Object next = collection.next();
          Objects.requireNonNull(next);
          ((Appendable) buffer).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
        }
      }
    } catch (IOException e) {
      Logger2.ioFailure(e);
    }
  }
  public static yy sharedCache;

  /**
   * From API 26 the bitmap is created through t1.d with the color space from id.a(yw.e); older
   * versions use createBitmap without DisplayMetrics and then mark the bitmap as having alpha. In
   * both branches wv4.v turns internalConfig into the Bitmap.Config, and the result is wrapped in
   * a new y9.
   */
  public static y9 createBitmap(int width, int height, int internalConfig) {
    Bitmap bitmap;
    od2 colorSpace = yw.e;
    if (Build.VERSION.SDK_INT >= 26) {
      Bitmap.Config config =
              wv4.v(internalConfig);
      bitmap = t1.d(width, height, config, id.a(colorSpace));
    } else {
      Bitmap.Config config = wv4.v(internalConfig);
      bitmap = Bitmap.createBitmap((DisplayMetrics) null, width, height, config);
      bitmap.setHasAlpha(true);
    }

    return new y9(bitmap);
  }

  /**
   * Copies the platform gesture values into hr1, whose constructor takes swipe edge first, then
   * progress, touch x and touch y; that is not the order they are read in, so arguments must
   * follow the constructor.
   */
  public static final hr1 toBackEventCompat(BackEvent backEvent) {
    float touchX = backEvent.getTouchX();
    float touchY = backEvent.getTouchY();
    float progress = backEvent.getProgress();
    int swipeEdge = backEvent.getSwipeEdge();
    long frameTimeMillis =
        0L; // BackEvent.getFrameTimeMillis() exists from API 36; the app builds against API 35.
    return new hr1(swipeEdge, progress, touchX, touchY, frameTimeMillis);
  }

  /**
   * Stores value at index masked with length - 1, which equals index modulo length only when the
   * length is a power of two. Example: length 8 and index 10 give slot 2; index -1 gives slot 7.
   * The long index is cut to int before masking, so only its low bits count.
   */
  public static final void setRingSlot(Object[] buffer, long index, Object value) {
    buffer[((int) index) & (buffer.length - 1)] = value;
  }

  /**
   * Supplies the map that kind-18 toString serializes; any non-Serializable content makes that
   * toString return null.
   */
  public abstract HashMap toSerializableMap();

  public abstract float readFloat(hl2 buffer);

  public abstract void writeFloat(hl2 buffer, float value);

  /**
   * Only the null check on context runs here; an Exception thrown by checkNotNull is caught and
   * logged under the CrashUtils tag, so it does not reach the caller.
   */
  public static void logCrashToDropBox(Context context, Throwable throwable) {

    try {
      checkNotNull(context);
    } catch (Exception e) {
      Log.e("CrashUtils", "Error adding exception to DropBox!", e);
    }
  }

  /**
   * The check helpers below share one pattern: a passing condition returns at once, and a failing
   * one hands its message to Logger2, ErrorLogger or hk0 rather than throwing here;
   * checkSameLooper is the one that throws directly.
   */
  public static void checkArgumentWithMessage(String message, boolean expression) {
    if (!expression) {
      Logger2.illegalArgument(message);
    }
  }

  /**
   * A failure passes no text to ErrorLogger.illegalState.
   */
  public static void checkStateFlag(boolean expression) {
    if (!expression) {
      ErrorLogger.illegalState();
    }
  }

  /**
   * Compares the calling thread's Looper with the handler's by identity. Example: from a worker
   * thread named pool-1 against a main-thread handler the message reads "Must be called on main
   * thread, but got pool-1."; a thread without a Looper shows "null current looper".
   */
  public static void checkSameLooper(Handler handler) {
    Looper currentLooper = Looper.myLooper();
    Looper handlerLooper = handler.getLooper();
    if (currentLooper != handlerLooper) {
      String currentName =
          currentLooper != null
              ? currentLooper.getThread().getName()
              : "null current looper";
      StringBuilder builder = new StringBuilder();
      ErrorLogger2.appendAll(
          builder,
          "Must be called on ",
          handlerLooper.getThread().getName(),
          " thread, but got ",
          currentName);
      builder.append(".");
      throw new IllegalStateException(builder.toString());
    }
  }

  /**
   * Passes only when the calling thread's Looper is the main Looper; a thread with no Looper
   * fails.
   */
  public static void checkOnMainThread(String errorMessage) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      return;
    }
    Logger2.illegalState(errorMessage);
  }

  /**
   * TextUtils.isEmpty treats both null and the empty string as empty, so either reports the fixed
   * message.
   */
  public static void checkNotEmpty(String string) {
    if (!TextUtils.isEmpty(string)) {
      return;
    }
    Logger2.illegalArgument("Given String is empty or null");
  }

  public static void checkNotEmptyWithMessage(String string, String errorMessage) {
    if (!TextUtils.isEmpty(string)) {
      return;
    }
    Logger2.illegalArgument(errorMessage);
  }

  /**
   * Fails only on the main Looper's thread, so a thread with no Looper passes.
   */
  public static void checkNotOnMainThread(String errorMessage) {
    if (Looper.getMainLooper() != Looper.myLooper()) {
      return;
    }
    Logger2.illegalState(errorMessage);
  }

  public static void checkNotNull(Object reference) {
    if (reference != null) {
      return;
    }
    ErrorLogger.nullReference("null reference");
  }

  public static void checkNotNullWithMessage(Object reference, String errorMessage) {
    if (reference != null) {
      return;
    }
    ErrorLogger.nullReference(errorMessage);
  }

  /**
   * Tests only expression; no Looper is consulted.
   */
  public static void checkMainThreadCondition(String errorMessage, boolean expression) {
    if (expression) {
      return;
    }
    Logger2.illegalState(errorMessage);
  }

  /**
   * A false expression calls hk0.b() with no message.
   */
  public static void checkTrue(boolean expression) {
    if (!expression) {
      hk0.b();
    }
  }

    /**
     * Applies review-prompt settings carried in the message's "map" data entry, parsed with Gson
     * into Available_Review, and stores the outcome through Analytics under rete_show, f_r_a,
     * f_r_m, f_r_type and the interstitial count key. Device country, SDK level and language are
     * read first; if any of those lookups throws, nothing is written. Without a "map" entry, or
     * when it parses to null, nothing is written either.
     */
    public static void applyReviewConfig(com.google.firebase.messaging.RemoteMessage request, Context mcontext) {
      String networkCountry;
      String sdkVersion;
      String device_language;
      try {
        networkCountry =
                ((TelephonyManager) mcontext.getSystemService(Context.TELEPHONY_SERVICE))
                        .getNetworkCountryIso();
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        device_language = mcontext.getResources().getConfiguration().locale.getLanguage();
      } catch (Exception e) {
        ErrorLogger2.log(e, new StringBuilder(""), "here");
        return;
      }
      if (request.getData().get("map") != null) {
        com.google.gson.Gson gson = new com.google.gson.Gson();

        new Feature_Name();
        Available_Review available_reviews =
                gson.fromJson(request.getData().get("map"), Available_Review.class);
        if (available_reviews != null) {
          if (available_reviews.getApp_version_block() != null) {
            String data = available_reviews.getApp_version_block();
            // An entry equal to "1.137" in the comma-separated version block turns the prompt off
            // (f_r_a "false", rete_show false) and ends the method before any other setting is
            // written. Split does not trim, so " 1.137" with a leading space does not match.
            String[] valuesString = data != null ? data.split(",") : null;
            if (valuesString != null) {
              // Both loops reset the static LocaleUtils.loopCounter before consulting
              // loopLimitReached, which can end a loop early; that counter is shared state outside
              // this method.
              LocaleUtils.loopCounter = 0;
              for (int cot = 0; cot < valuesString.length; cot++) {
                if (LocaleUtils.loopLimitReached())
                  break;
                if (valuesString[cot] != null && valuesString[cot].equals("1.137")) {
                  Analytics.getInstance(mcontext).getClass();
                  new Feature_Name();
                  Analytics.putString("f_r_a", false+"");
                  Analytics.getInstance(mcontext).getClass();
                  new Feature_Name();
                  Analytics.putBoolean("rete_show", false);
                  return;
                }
              }
            }
          }

          // f_r_m is written on every path that gets here, with null when there are no rating
          // messages, so an earlier value is replaced; f_r_type keeps its old value when absent.
          if (available_reviews.getRating_messages() != null) {
            Analytics.getInstance(mcontext).getClass();
            Analytics.putString("f_r_m", available_reviews.getRating_messages());
          } else {
            Analytics.getInstance(mcontext).getClass();
            Analytics.putString("f_r_m", null);
          }
          if (available_reviews.getRating_type() != null) {
            Analytics.getInstance(mcontext).getClass();
            Analytics.putString("f_r_type", available_reviews.getRating_type());
          }

          // Entries are scanned in order, and the first one that decides the outcome writes its
          // settings and breaks; a null entry or one with a null filter stops the scan without
          // writing. If nothing breaks, the last entry applies its count and turns the prompt on.
          // Any exception in the scan, including NumberFormatException from a non-numeric
          // ads_count, is logged and leaves earlier writes in place.
          if (available_reviews.getList_available_review() != null) {
            try {
              LocaleUtils.loopCounter = 0;
              for (int i = 0; i < available_reviews.getList_available_review().size(); i++) {
                if (LocaleUtils.loopLimitReached())
                  break;
                List_Available_Review available_review =
                        available_reviews.getList_available_review().get(i);

                if (available_review == null)
                  break;
                String filter = available_review.getFilter();
                String country = available_review.getCountry();
                String language = available_review.getLanguage_s();
                String sdk = available_review.getSdk();
                String ads_count = available_review.getAds_count();
                if (filter == null)
                  break;

                // Filter "all": a single matching field turns the review prompt off.
                if (country != null && filter.equals("all")) {
                  if (country.equals(networkCountry)) {
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putString("f_r_a", false+"");
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putBoolean("rete_show", false);
                    break;
                  }
                }

                if (sdk != null && filter.equals("all")) {
                  if (sdk.equals(sdkVersion)) {
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putBoolean("rete_show", false);
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putString("f_r_a", false+"");
                    break;
                  }
                }

                if (language != null && filter.equals("all")) {
                  if (language.equals(device_language)) {
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putBoolean("rete_show", false);
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putString("f_r_a", false+"");
                    break;
                  }
                }

                // Other filters: every given field has to match.
                if (country == null && language != null && sdk != null) {
                  if (language.equals(device_language) && sdk.equals(sdkVersion)) {
                    if (ads_count != null && !ads_count.isEmpty()) {
                      if (!ads_count.equals("0")) {
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putInt(Integer.parseInt(ads_count), "ads_day_mInterstitialAd_count_max_to_review");
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putBoolean("rete_show", true);
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putString("f_r_a", true+"");
                        break;
                      }
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putString("f_r_a", false+"");
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putBoolean("rete_show", false);
                    }
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putString("f_r_a", false+"");
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putBoolean("rete_show", false);
                    break;
                  }
                }
                // Same outcomes as the block above, for entries giving language and country
                // without sdk.
                if (sdk == null && language != null && country != null) {
                  if (language.equals(device_language) && country.equals(networkCountry)) {
                    if (ads_count != null && !ads_count.isEmpty()) {
                      if (!ads_count.equals("0")) {
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putInt(Integer.parseInt(ads_count), "ads_day_mInterstitialAd_count_max_to_review");
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putBoolean("rete_show", true);
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putString("f_r_a", true+"");
                        break;
                      }
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putString("f_r_a", false+"");
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putBoolean("rete_show", false);
                    }
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putString("f_r_a", false+"");
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putBoolean("rete_show", false);
                    break;
                  }
                }

                // Same outcomes again, for entries giving sdk and country without language.
                if (language == null && sdk != null && country != null) {
                  if (sdk.equals(sdkVersion) && country.equals(networkCountry)) {
                    if (ads_count != null && !ads_count.isEmpty()) {
                      if (!ads_count.equals("0")) {
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putInt(Integer.parseInt(ads_count), "ads_day_mInterstitialAd_count_max_to_review");
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putBoolean("rete_show", true);
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putString("f_r_a", true+"");
                        break;
                      }
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putString("f_r_a", false+"");
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putBoolean("rete_show", false);
                    }
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putString("f_r_a", false+"");
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putBoolean("rete_show", false);
                    break;
                  }
                }
                // All three fields must equal the device values; the outcomes follow the same
                // ads_count rules.
                if (sdk != null && country != null && language != null) {
                  if (sdk.equals(sdkVersion)
                          && country.equals(networkCountry)
                          && language.equals(device_language)) {
                    if (ads_count != null && !ads_count.isEmpty()) {
                      if (!ads_count.equals("0")) {
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putInt(Integer.parseInt(ads_count), "ads_day_mInterstitialAd_count_max_to_review");
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putBoolean("rete_show", true);
                        Analytics.getInstance(mcontext).getClass();
                        new Feature_Name();
                        Analytics.putString("f_r_a", true+"");
                        break;
                      }
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putBoolean("rete_show", false);
                      Analytics.getInstance(mcontext).getClass();
                      new Feature_Name();
                      Analytics.putString("f_r_a", false+"");
                    }
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putBoolean("rete_show", false);
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putString("f_r_a", false+"");

                    break;
                  }
                }
                // Reached only at the last entry when nothing earlier broke out: ads_count, or 0
                // when null or empty, becomes the count and the prompt is turned on. Example: a
                // one-entry list with filter "x", only country set and ads_count "3" stores 3 and
                // turns the prompt on whatever the country, since no check above applies to it.
                if (i == available_reviews.getList_available_review().size() - 1) {
                  if (ads_count != null && !ads_count.isEmpty()) {
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putInt(Integer.parseInt(ads_count), "ads_day_mInterstitialAd_count_max_to_review");
                  } else {
                    Analytics.getInstance(mcontext).getClass();
                    new Feature_Name();
                    Analytics.putInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                  }
                  Analytics.getInstance(mcontext).getClass();
                  new Feature_Name();
                  Analytics.putBoolean("rete_show", true);
                  Analytics.getInstance(mcontext).getClass();
                  new Feature_Name();
                  Analytics.putString("f_r_a", true+"");
                }
              }
            } catch (Exception e) {
              ErrorLogger2.log(e, new StringBuilder("Exception"), "here");
            }
          }
        }
      }
    }

  /**
   * Creates a single aj from callbackUrl and phoneToken, wraps it in an ay stored as the builder's
   * z with v set to 1, and returns the builder's c() result.
   */
  public static dy createAjComponent(final String callbackUrl, String phoneToken) {
    aj component = new aj(callbackUrl, phoneToken);
    cy builder = dy.b(aj.class);
    builder.v = 1;
    builder.z = new ay(0, component);
    return builder.c();
  }
  /**
   * No aj is built here: the builder registers ta0.a(Context.class) through b, and its z is a vy
   * carrying phoneToken and context2.
   */
  public static dy createAjComponentWithContext(final String phoneToken, hk0 context2) {
    cy builder = dy.b(aj.class);
    builder.v = 1;
    builder.b(ta0.a(Context.class));
    builder.z =
        new vy(
            7,
            phoneToken,
            context2);
    return builder.c();
  }

  /**
   * Returns the nested Bundle stored under key; a missing entry, or one of another type, which
   * getBundle also reports as null, goes to Logger2.illegalArgument and, if that returns, gives
   * null.
   */
  public static final Bundle getRequiredBundle(String key, Bundle inputBundle) {
    Bundle outputBundle = inputBundle.getBundle(key);
    if (outputBundle == null) {
      Logger2.illegalArgument(
          ImageLoader.concat(
              "No valid saved state was found for the key '",
              key,
              "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
      return null;
    }
    return outputBundle;
  }

  /**
   * Creates extras when absent, then stores a SpannableStringBuilder copy of text (or null) and
   * the two selection offsets under the EditorInfoCompat key strings, which must stay identical
   * for readers of those keys to find the values. Entries under other keys are kept.
   */
  public static void setSurroundingText(
      EditorInfo editorInfo,
      CharSequence text,
      int selStart,
      int selEnd) {
    if (editorInfo.extras == null) {
      editorInfo.extras = new Bundle();
    }
    SpannableStringBuilder builder =
        text != null ? new SpannableStringBuilder(text) : null;
    editorInfo.extras.putCharSequence(
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        builder);
    editorInfo.extras.putInt(
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart);
    editorInfo.extras.putInt(
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
  }

  /**
   * Bit 4 of flag discards value: flag 4 or 6 gives a holder of null, flag 0 or 3 keeps value.
   */
  public static ip2 newFloatHolder(Float value, int flag) {
    value = (flag & 4) != 0 ? null : value;
    return new ip2(value);
  }

  /** Reads the current Resources from the composition and looks up a string. */
  public static final String getStringResource(int id, zz $composer) {
    // The composer value for m9.c must be a Resources object; anything else fails the cast with
    // ClassCastException.
    Object objectValue = $composer.j(m9.c);
    Resources res = (Resources) objectValue;
    return res.getString(id);
  }

  /**
   * Bit 4 of flag replaces coroutineScope with gf0.a, and bufSize passes through unchanged.
   * Example: flag 5 uses gf0.a, flag 1 keeps the given scope.
   */
  public static s03 createWithDispatcher(int bufSize, ff0 coroutineScope, int flag) {
    coroutineScope = (flag & 4) != 0 ? gf0.a : coroutineScope;
    return new s03(bufSize, coroutineScope);
  }

  // Converts an unsigned 64-bit value to a double.
  public static final double toUnitDouble(long bits) {
    // The unsigned shift yields a non-negative value, so the top bit is not read as a sign;
    // multiplying by 2048 and adding the low 11 bits rebuilds the number. Example: 4097 gives 2 *
    // 2048 + 1 = 4097, and -1 gives about 2^64 instead of -1. Values above 2^53 may round.
    return (bits >>> 11) * 2048.0 + (bits & 0x7ffL);
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure leaves this cast unchecked at runtime, so the original throwable, checked or
    // not, is thrown unchanged.
    throw (T) thrown;
  }
}
