/*
 * Builds a text block for a throwable. The block is wrapped in braces and holds the quoted
 * message, then the stack trace limited by the caller class, then each cause in turn with its
 * depth, message and own trace. The output buffer and the current line prefix live on the instance
 * and are reset at the start of each format call.
 */
package fr.norlebex.lib.sil.log.fmt;

import fr.norlebex.lib.sil.CVS_String;
import fr.norlebex.lib.sil.patterns.IteratorWrapper;

import java.util.Iterator;

public class ThrowableFormatter {

	protected String indentation = "\t";
	
	protected String startLine;
	protected StringBuilder sb = new StringBuilder();
	
	protected void addLine(String line) {
		sb.append(startLine);
		sb.append(line);
		sb.append("\n");
	}
	
	public String format(Throwable throwable, String callerClass) {
		sb.setLength(0);
		startLine = indentation;
		addLine("Exception {");
		startLine = CVS_String.create(indentation, 2);		
		String msg = throwable.getMessage();
		if(msg != null) {
			addLine(CVS_String.quote(msg, "'"));
		}		
		addStackTrace(throwable, callerClass);
		tryAddCause(throwable, 0);
		startLine = indentation;
		addLine("}");
		return sb.toString();
	}
	
	protected void addStackTrace(Throwable throwable, String limitName) {
		Iterator<StackTraceElement> iter = new StackTraceIterator(throwable, limitName);
		for(StackTraceElement stel : new IteratorWrapper<StackTraceElement>(iter)) {
			addLine(stel.toString());
		}
	}
	
	protected void tryAddCause(Throwable parent, int parentDepth) {
		Throwable cause = parent.getCause();
		if(cause == null) return;		
		int depth = parentDepth+1;
		// For a first cause with message "boom" the line reads "1 > boom"; that cause's own cause
		// is numbered 2.
		String msg = "" + depth + " >";
		String dtl = cause.getMessage();
		if(dtl != null) msg += " " + dtl;
		addLine(msg);
		StackTraceElement[] st = parent.getStackTrace();
		// The cause's trace gets the class name of the parent's top frame as its limit; an empty
		// parent trace gives no limit (null).
		String limitName = st.length == 0 ? null : st[0].getClassName();
		addStackTrace(cause, limitName);
		tryAddCause(cause, depth);
	}
}
