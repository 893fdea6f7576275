/*
 * Declares a codec contract in three groups. Scalar reads (int, long, varint, string, double,
 * float and others) declare IOException. List operations take a caller-supplied List buffer.
 * Schema-driven reads and writes take a RecordSchema and a CodecContext. openStream yields a
 * RecordBytes. hasMore and readBytesLeft expose how much input remains.
 */
package app.launcher;

import java.io.IOException;
import java.util.List;

public interface RecordCodec {
    void clearAll(List buffer);

    void writeTo(RecordStream stream, RecordEntry entry, CodecContext arena) throws IOException;

    void removeAll(List buffer);

    void loadAll(List buffer) throws IOException;

    long readLong() throws IOException;

    int readInt() throws IOException;

    void addAll(List buffer);

    int readByte() throws IOException;

    int readLength() throws IOException;

    void reverseAll(List buffer);

    void trimAll(List buffer);

    void flushAll(List buffer) throws IOException;

    void encodeAll(List buffer) throws IOException;

    String readString() throws IOException;

    int readVarint() throws IOException;

    String readUtf() throws IOException;

    void writeAll(List buffer, RecordSchema type, CodecContext arena) throws IOException;

    int readTag() throws IOException;

    int readFlags() throws IOException;

    void prependAll(List buffer);

    boolean hasMore() throws IOException;

    long readTimestamp() throws IOException;

    long readOffset() throws IOException;

    void dedupeAll(List buffer);

    void indexAll(List buffer);

    void mergeAll(List buffer);

    void writeChunk(List buffer, RecordSchema type, CodecContext arena) throws IOException;

    int readCount() throws IOException;

    /**
     * readObject and readValue share this signature and return Object, so callers must cast the
     * result to the type the schema describes.
     */
    Object readObject(RecordSchema type, CodecContext arena) throws IOException;

    double readDouble() throws IOException;

    float readFloat() throws IOException;

    Object readValue(RecordSchema type, CodecContext arena) throws IOException;

    /**
     * This is the only read method declared without IOException, so callers can query it outside
     * exception handling.
     */
    int readPosition();

    void sortAll(List buffer);

    long readNanos() throws IOException;

    void clearPending(List buffer);

    void retainAll(List buffer);

    void compactAll(List buffer);

    /**
     * Opening a stream may fail with IOException, like the scalar reads.
     */
    RecordBytes openStream() throws IOException;

    void replaceAll(List buffer);

    long readBytesLeft() throws IOException;
}
