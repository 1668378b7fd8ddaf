package com.sun.server.webserver.pagecompile.sgmlparser;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * A CharStream over a Reader. Every character read is kept with its line and column, so backup
 * can step back any distance. A '\n' ends a line; every other character, a tab too, is one column.
 */
public
class ReaderCharStream implements CharStream
{
   private Reader in;
   private char[] buf = new char[256];
   // lines[i] and columns[i] give the place of buf[i]; index count holds the place of the next one
   private int[] lines = new int[256];
   private int[] columns = new int[256];
   private int count;      // characters read from in so far
   private int pos = -1;   // index of the last character handed out
   private int begin;      // index of the token's first character

   public ReaderCharStream(Reader in) {
      this.in = in;
      lines[0] = 1;
      columns[0] = 1;
   }

   public char BeginToken() throws IOException {
      begin = pos + 1;
      return readChar();
   }

   public char readChar() throws IOException {
      if (pos + 1 == count) {
         int c = in.read();
         if (c == -1)
            throw new IOException("end of input");
         if (count + 1 == buf.length) {
            buf = Arrays.copyOf(buf, 2 * count);
            lines = Arrays.copyOf(lines, 2 * count);
            columns = Arrays.copyOf(columns, 2 * count);
         }
         buf[count] = (char) c;
         lines[count + 1] = (c == '\n') ? lines[count] + 1 : lines[count];
         columns[count + 1] = (c == '\n') ? 1 : columns[count] + 1;
         count++;
      }
      return buf[++pos];
   }

   public void backup(int amount) {
      pos -= amount;
   }

   public String GetImage() {
      return new String(buf, begin, pos - begin + 1);
   }

   public int getBeginLine() {
      return lines[begin];
   }

   public int getBeginColumn() {
      return columns[begin];
   }

   public int getEndLine() {
      return lines[pos];
   }

   public int getEndColumn() {
      return columns[pos];
   }
}
