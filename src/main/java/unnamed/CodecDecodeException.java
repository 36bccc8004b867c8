/*
 * Wraps a decoder's IllegalStateException in a DecoderError whose message names the codec, and
 * keeps the MediaCodec error code when the cause carries one.
 */
package unnamed;

import android.media.MediaCodec;

public class CodecDecodeException extends DecoderError
{
	/** The {@link MediaCodec} error code, if available. Zero otherwise. */
	public final int errorCode;

	/** Creates an instance. */
	public CodecDecodeException(IllegalStateException cause, CodecInfo codecInfo)
	{
		// A null codecInfo yields the message "Decoder failed: null".
		super("Decoder failed: ".concat(String.valueOf(codecInfo == null ? null : codecInfo.name)), cause, 0);

		boolean isCodecException = cause instanceof MediaCodec.CodecException;

		if (isCodecException)
			((MediaCodec.CodecException) cause).getDiagnosticInfo();

		this.errorCode = isCodecException ? ((MediaCodec.CodecException) cause).getErrorCode() : 0;
	}
}
