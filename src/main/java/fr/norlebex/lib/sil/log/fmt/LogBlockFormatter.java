/*
 * Renders a log block through a keyword format, where each keyword creator reads the block that
 * apply last stored in the inherited on field. Exceptions are rendered by a ThrowableFormatter
 * that is bounded by the caller name. Each attached info is rendered by a LogInfoFormatter, and
 * the results are concatenated.
 */
package fr.norlebex.lib.sil.log.fmt;

import fr.norlebex.lib.sil.log.LogBlock;
import fr.norlebex.lib.sil.log.LogInfo;
import fr.norlebex.lib.sil.string.IStringCreator;

public class LogBlockFormatter extends LogFormatterBase<LogBlock>{

	protected ThrowableFormatter throwableFormatter = new ThrowableFormatter();
	protected LogInfoFormatter logInfoFormatter = new LogInfoFormatter();
	
	/**
	 * Sets the per-info format and switches the message prefix to a tab, so info messages sit
	 * indented under their block.
	 */
	public void setInfoFormat(String format) {
		logInfoFormatter.setFormat(format);
		logInfoFormatter.setMessagePattern("\t - %s\n");
	}
	
	public LogBlockFormatter() {
		setKeyword("level", new IStringCreator() {
			@Override
			public String createString() { return on.getLevel().getName(); }
		});
		setKeyword("timestamp", new IStringCreator() {
			@Override
			public String createString() { return on.getTimestamp().toString(); }
		});
		setKeyword("message", new IStringCreator() {
			@Override
			public String createString() { return on.getMessage(); }
		});
		setKeyword("thread_id", new IStringCreator() {
			@Override
			public String createString() { return Long.toString(on.getThreadId()); }
		});
		setKeyword("caller", new IStringCreator() {
			@Override
			public String createString() { return on.getCallerName(); }
		});
		setKeyword("exception", new IStringCreator() {
			@Override
			public String createString() {
				Throwable th = on.getThrowable();
				// A block without a throwable yields null rather than an exception section.
				return th == null ? null : throwableFormatter.format(th, on.getCallerName());
			}
		});
		
		setKeyword("infos", new IStringCreator() {
			@Override
			public String createString() {
				Iterable<LogInfo> lis = on.getInfos();
				// A missing info collection yields null; an empty one yields an empty string.
				if(lis == null) return null;
				StringBuilder sb = new StringBuilder();
				for(LogInfo li : lis) {
					String s = logInfoFormatter.apply(li);
					sb.append(s);
				}
				return sb.toString();				
			}
		});
	}
}
