// Replacement for the runtime's RandomAccessFile: reads and writes little-endian values at positions of a file.
package anywheresoftware.b4a.randomaccessfile;

import java.io.File;
import java.io.IOException;

public class RandomAccessFile {
	private java.io.RandomAccessFile file;

	public void Initialize(String Dir, String FileName, boolean ReadOnly) throws IOException {
		file = new java.io.RandomAccessFile(new File(Dir, FileName), ReadOnly ? "r" : "rw");
	}

	public int ReadInt(long Position) throws IOException {
		file.seek(Position);
		return Integer.reverseBytes(file.readInt());
	}

	public void WriteInt(int Value, long Position) throws IOException {
		file.seek(Position);
		file.writeInt(Integer.reverseBytes(Value));
	}

	public void Close() throws IOException {
		file.close();
	}
}
