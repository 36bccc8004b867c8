/*
 * Parses, joins and normalizes file-system paths held as bytes, accepting both '/' and '\' as
 * separators. rootLength measures a path's root, and resolve joins a base and a child and passes
 * the joined bytes to normalize. normalize rebuilds the root, splits the rest into segments, drops
 * "." and empty segments, and can fold "..".
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathKt {
    public static final Bytes SLASH = ByteStrings.encodeUtf8("/");
    public static final Bytes BACKSLASH = ByteStrings.encodeUtf8("\\");
    public static final Bytes SLASH_BACKSLASH = ByteStrings.encodeUtf8("/\\");
    public static final Bytes DOT;
    public static final Bytes DOT_DOT;

    /**
     * Returns how many leading bytes form the root, or -1 for a relative path. "/a" and "\a" give
     * 1, "C:\a" gives 3, and \\srv\share gives 5, the index of the backslash after the server
     * name; "" and "C:a" give -1.
     */
    public static final int rootLength(FsPath path) {
        Bytes bytes = path.bytes;
        if (bytes.size() == 0) {
            return -1;
        }
        if (bytes.getByte(0) == (byte) '/') {
            return 1;
        }
        if (bytes.getByte(0) == (byte) '\\') {
            // Needs more than two bytes, so a bare \\ counts as a single-backslash root of length
            // 1.
            if (bytes.size() > 2 && bytes.getByte(1) == (byte) '\\') {
                // UNC path: the root reaches up to the next backslash
                Bytes backslash = PathKt.BACKSLASH;
                backslash.getClass();
                int indexOf2 = bytes.indexOfFrom(2, backslash.internalArray());
                return indexOf2 == -1 ? bytes.size() : indexOf2;
            }
            return 1;
        }
        // A drive root needs a letter, a colon and a backslash, so "C:/" is not a drive root here.
        if (bytes.size() <= 2 || bytes.getByte(1) != (byte) ':' || bytes.getByte(2) != (byte) '\\') {
            return -1;
        }
        char h = (char) bytes.getByte(0);
        // '{' and '[' are the characters just after 'z' and 'Z', so this rejects any first byte
        // outside a-z and A-Z.
        if (('a' > h || h >= '{') && ('A' > h || h >= '[')) {
            return -1;
        }
        return 3;
    }

    /**
     * Prefers '/' whenever the path has one, even if backslashes also appear; null means there is
     * no separator at all.
     */
    public static final Bytes findSlash(FsPath path) {
        if (Bytes.find(path.bytes, PathKt.SLASH) != -1) {
            return PathKt.SLASH;
        }
        if (Bytes.find(path.bytes, PathKt.BACKSLASH) != -1) {
            return PathKt.BACKSLASH;
        }
        return null;
    }

    /**
     * Consumes the buffer. Each pass of the outer loop reads one leading separator and remembers
     * the kind of the first. At the first other byte, the method writes the root, splits the rest
     * and returns. With normalize true, "a/b/../c" pops b and gives "a/c"; with false it stays
     * "a/b/../c".
     */
    public static final FsPath normalize(SegmentBuffer result, boolean normalize) {
        Bytes separator;
        Bytes segment;
        SegmentBuffer output = new SegmentBuffer();
        Bytes which = null;
        int segmentCount = 0;
        while (true) {
            if (result.startsWith(PathKt.SLASH) || result.startsWith(PathKt.BACKSLASH)) {
                byte B = result.readByte();
                if (which == null) {
                    which = separatorOf(B);
                }
                segmentCount++;
            } else {
                boolean startsWithSegmentsBackslash = false;
                // Two or more leading backslashes mark a UNC path, whose root is written back as
                // exactly two separators; any other run of leading separators collapses to one.
                if (segmentCount >= 2 && KotlinChecks.areEqual(which, PathKt.BACKSLASH)) {
                    startsWithSegmentsBackslash = true;
                }
                boolean startsWithSegmentsOrDriveLetterOrUNCBackslash = startsWithSegmentsBackslash;
                if (startsWithSegmentsOrDriveLetterOrUNCBackslash) {
                    separator = which;
                    separator.getClass();
                    output.write(separator);
                    output.write(separator);
                } else if (segmentCount > 0) {
                    separator = which;
                    separator.getClass();
                    output.write(separator);
                } else {
                    long firstSlash = result.indexOfAny(PathKt.SLASH_BACKSLASH);
                    if (which == null) {
                        if (firstSlash == -1) {
                            which = separatorNamed(FsPath.SEPARATOR);
                        } else {
                            which = separatorOf(result.byteAt(firstSlash));
                        }
                    }
                    separator = which;
                    // A backslash path that starts with a letter and a colon keeps its drive
                    // prefix: the three bytes "C:\" when the first separator follows the colon,
                    // else the two bytes "C:".
                    if (KotlinChecks.areEqual(separator, PathKt.BACKSLASH) && result.size >= 2 && result.byteAt(1) == 58) {
                        char c = (char) result.byteAt(0);
                        if (('a' <= c && c < '{') || ('A' <= c && c < '[')) {
                            if (firstSlash == 2) {
                                output.writeFrom(result, 3);
                            } else {
                                output.writeFrom(result, 2);
                            }
                        }
                    }
                }
                // True when a root or drive prefix was written, so ".." cannot climb above it.
                boolean hasSegments = output.size > 0;
                ArrayList segments = new ArrayList();
                while (!result.isExhausted()) {
                    long index = result.indexOfAny(PathKt.SLASH_BACKSLASH);
                    if (index == -1) {
                        segment = result.readBytes(result.size);
                    } else {
                        segment = result.readBytes(index);
                        result.readByte();
                    }
                    if (KotlinChecks.areEqual(segment, PathKt.DOT_DOT)) {
                        // ".." directly under the root is dropped, so "/.." gives "/".
                        if (hasSegments && segments.isEmpty()) {
                            continue;
                        }
                        // Folds ".." only when normalizing and the previous segment is not itself
                        // "..", so a relative "../../x" keeps both.
                        if (normalize && (hasSegments || (!segments.isEmpty() && !KotlinChecks.areEqual(Lists.last(segments), PathKt.DOT_DOT)))) {
                            // On a UNC path the first segment, the server name, is kept.
                            if ((startsWithSegmentsOrDriveLetterOrUNCBackslash && segments.size() == 1) || segments.isEmpty()) {
                                continue;
                            }
                            segments.remove(segments.size() - 1);
                            continue;
                        }
                        segments.add(segment);
                    } else if (!KotlinChecks.areEqual(segment, PathKt.DOT) && !KotlinChecks.areEqual(segment, Bytes.EMPTY)) {
                        segments.add(segment);
                    }
                }
                int count = segments.size();
                int i = 0;
                while (i < count) {
                    if (i > 0) {
                        output.write(separator);
                    }
                    output.write((Bytes) segments.get(i));
                    i++;
                }
                // A path that folds to nothing, such as "a/..", becomes ".".
                if (output.size == 0) {
                    output.write(PathKt.DOT);
                }
                return new FsPath(output.readBytes(output.size));
            }
        }
    }

    /**
     * Maps byte 47 ('/') or 92 ('\') to its shared constant; any other byte goes to
     * Errors.failArgument.
     */
    public static final Bytes separatorOf(byte b) {
        if (b != 47) {
            if (b == 92) {
                return PathKt.BACKSLASH;
            }
            Errors.failArgument(StringConcat.prefixed(b, "not a directory separator: "));
            return null;
        }
        return PathKt.SLASH;
    }

    public static final Bytes separatorNamed(String separator) {
        if (KotlinChecks.areEqual(separator, "/")) {
            return PathKt.SLASH;
        }
        if (KotlinChecks.areEqual(separator, "\\")) {
            return PathKt.BACKSLASH;
        }
        Errors.failArgument(ImageLoader.concat("not a directory separator: ", separator));
        return null;
    }

    /**
     * A rooted child, or one with a volume letter, replaces the base outright. Otherwise the
     * separator comes from the base, then the child, then FsPath.SEPARATOR, and it is inserted
     * only for a non-empty base. Base "a\b" with child "c" gives "a\b\c".
     */
    public static final FsPath resolve(FsPath base, FsPath child, boolean normalize) {
        child.getClass();
        if (rootLength(child) != -1 || child.volumeLetter() != null) {
            return child;
        }
        Bytes ar2 = findSlash(base);
        if (ar2 == null) {
            ar2 = findSlash(child);
            if (ar2 == null) {
                ar2 = separatorNamed(FsPath.SEPARATOR);
            }
        }
        SegmentBuffer buffer = new SegmentBuffer();
        buffer.write(base.bytes);
        if (buffer.size > 0) {
            buffer.write(ar2);
        }
        buffer.write(child.bytes);
        return normalize(buffer, normalize);
    }

    static {
        Bytes empty = Bytes.EMPTY;
        DOT = ByteStrings.encodeUtf8(".");
        DOT_DOT = ByteStrings.encodeUtf8("..");
    }
}
