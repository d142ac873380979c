/*
 * Wraps a ByteSource and counts the bytes it returns against an expected length, throwing
 * IOException when data ends short or runs past that length. With throwOnMismatch set, each read
 * is capped to the bytes still expected, and reaching the length reports end of data. Without it,
 * reads pass through uncapped, and an overrun is caught after the fact.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends SourceWrapper {
	/**
	 * When true, reads can't overshoot expectedLength, because each request is limited to the
	 * remaining count.
	 */
	public final boolean throwOnMismatch;
	public final long expectedLength;
	/**
	 * Running total of bytes returned by the wrapped source; -1 results are not added.
	 */
	public long bytesRead;

	public FixedLengthSource(final ByteSource byteSource, final long expectedLength, final boolean throwOnMismatch) {
		super(byteSource);
		byteSource.getClass();
		this.expectedLength = expectedLength;
		this.throwOnMismatch = throwOnMismatch;
	}

	@Override
	public final long read(final Buffer buffer, final long byteCount) {
		long maxRead = byteCount;
		buffer.getClass();
		long limit = this.bytesRead;
		long expected = this.expectedLength;
		// Once an overrun has happened, later reads ask for zero bytes, and the check below throws
		// again.
		if (limit > expected) {
			maxRead = 0L;
		} else if (this.throwOnMismatch) {
			long remaining = expected - limit;
			if (remaining == 0L) {
				return -1L;
			}
			// Example: expected 100, 90 already read, byteCount 50 gives maxRead 10.
			maxRead = Math.min(byteCount, remaining);
		}

		long read = super.read(buffer, maxRead);
		if (read != -1L) {
			this.bytesRead += read;
		}

		limit = this.bytesRead;
		// Throws on early end, such as 60 of 100 bytes when the source returns -1, or on any
		// overrun. Without the cap, reading 30 after 90 gives "expected 100 bytes but got 120".
		if (limit < expected && read == -1L || limit > expected) {
			if (read > 0L && limit > expected) {
				long off = buffer.size - (limit - expected);
				Buffer buffer1 = new Buffer();
				buffer1.copyFrom(buffer);
				buffer.transferTo(buffer1, off);
				buffer1.skip(buffer1.size);
			}

			StringBuilder s = new StringBuilder();
			s.append("expected ");
			s.append(expected);
			s.append(" bytes but got ");
			s.append(this.bytesRead);
			throw sneakyThrow(new IOException(s.toString()));
		}
		return read;
	}

	// throws a checked exception from a method that does not declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
