/*
 * Splits the bytes of a ByteCursor into tokens for a markup syntax. readNextToken skips whitespace
 * and block comments first, then returns a run of word characters, or a single character if none
 * starts there. One StringBuilder is reused by each read, so a scanner's reader and builder suit
 * only one thread. VOICE_PATTERN captures the quoted name in a [voice="..."] tag.
 */
package unnamed;

import java.util.regex.Pattern;

public final class MarkupScanner {
   public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
   public static final Pattern SECONDARY_PATTERN = Pattern.compile("");
   public final ByteCursor reader;
   public final StringBuilder builder;

   public MarkupScanner() {
      this.reader = new ByteCursor();
      this.builder = new StringBuilder();
   }

   // Skips whitespace and /* ... */ comments until another character is reached.
   public static void skipWhitespaceAndComments(ByteCursor reader) {
      // Repeats until a pass removes neither whitespace nor a comment, so runs such as a space, a
      // comment and a newline are all skipped.
      boolean skipped = true;
      while (reader.bytesLeft() > 0 && skipped) {
         int i = reader.position;
         byte[] data = reader.data;
         byte b2 = data[i];
         char c = (char) b2;
         if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
            reader.skipBytes(1);
            continue;
         }
         int limit = reader.limit;
         skipped = false;
         // Bytes 47 and 42 are '/' and '*', which open a comment.
         if (i + 2 <= limit && b2 == (byte) 47 && data[i + 1] == (byte) 42) {
            i += 2;
            while (i + 1 < limit) {
               if ((char) data[i] == '*' && (char) data[i + 1] == '/') {
                  limit = i + 2;
                  break;
               }
               ++i;
            }
            reader.skipBytes(limit - reader.position);
            skipped = true;
         }
      }
   }

   public static String readNextToken(ByteCursor reader, StringBuilder builder) {
      MarkupScanner.skipWhitespaceAndComments(reader);
      // Null means the input is used up, not that a token is empty.
      if (reader.bytesLeft() == 0) {
         return null;
      }
      String string = MarkupScanner.readWord(reader, builder);
      if (!string.isEmpty()) {
         return string;
      }
      // Characters outside the word set come back as one-character tokens, such as "{" or ":".
      char c = (char) reader.readUnsignedByte();
      Character c2 = c;
      return "" + c2;
   }

   public static String readWord(ByteCursor reader, StringBuilder builder) {
      builder.setLength(0);
      int start = reader.position;
      int limit = reader.limit;
      int position = start;
      // Stops at the first character outside letters, digits, '#', '-', '.' and '_'; for
      // "font-size:" it returns "font-size". It returns an empty string when the first character
      // is not in the set. Bytes of 128 or more cast to chars outside the set, so they end the
      // word.
      while (position < limit) {
         char c = (char) reader.data[position];
         if (!(c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '#' || c == '-'
                 || c == '.' || c == '_')) {
            break;
         }
         builder.append(c);
         ++position;
      }
      reader.skipBytes(position - reader.position);
      return builder.toString();
   }
}
