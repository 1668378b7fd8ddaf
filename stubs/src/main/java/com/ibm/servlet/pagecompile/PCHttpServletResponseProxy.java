// Stand-in for the servlet engine's page response: holds the page's output (writer and
// stream both go to one byte buffer, in order) until writeOutResponse() sends it on.
package com.ibm.servlet.pagecompile;

import com.ibm.servlet.engine.SEHttpServiceResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponseWrapper;

public class PCHttpServletResponseProxy extends HttpServletResponseWrapper {

	private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private PrintWriter writer;
	private ServletOutputStream stream;
	private boolean errorSent;

	public PCHttpServletResponseProxy(SEHttpServiceResponse resp) {
		super(resp);
	}

	/* Characters are encoded as they come, with the response's encoding at that time,
	   which the response's header then names. */
	public PrintWriter getWriter() {
		if (writer == null) {
			setCharacterEncoding(getCharacterEncoding());
			writer = new PrintWriter(new Writer() {
				public void write(char[] c, int off, int len) throws IOException {
					buffer.write(new String(c, off, len).getBytes(getCharacterEncoding()));
				}
				public void flush() {
				}
				public void close() {
				}
			});
		}
		return writer;
	}

	public ServletOutputStream getOutputStream() {
		if (stream == null) {
			stream = new ServletOutputStream() {
				public void write(int b) {
					buffer.write(b);
				}
				public void write(byte[] b, int off, int len) {
					buffer.write(b, off, len);
				}
				public boolean isReady() {
					return true;
				}
				public void setWriteListener(WriteListener l) {
				}
			};
		}
		return stream;
	}

	/* The error goes to the wrapped response, which then takes no page output. */
	public void sendError(int sc) throws IOException {
		errorSent = true;
		super.sendError(sc);
	}

	public void sendError(int sc, String msg) throws IOException {
		errorSent = true;
		super.sendError(sc, msg);
	}

	public void writeOutResponse() throws IOException {
		if (errorSent) {
			return;
		}
		OutputStream out = getResponse().getOutputStream();
		buffer.writeTo(out);
		out.flush();
	}
}
