/*
 * Renders one log info through the title and msgs keywords. msgs passes each message through
 * messagePattern with String.format, so the default pattern turns message "x" into " - x" followed
 * by a newline.
 */
package fr.norlebex.lib.sil.log.fmt;

import fr.norlebex.lib.sil.log.LogInfo;
import fr.norlebex.lib.sil.string.IStringCreator;

public class LogInfoFormatter extends LogFormatterBase<LogInfo> {

	protected String messagePattern;
	public void setMessagePattern(String pattern) { this.messagePattern = pattern; }
	
	public LogInfoFormatter() {
		setMessagePattern(" - %s\n");
		setKeyword("title", new IStringCreator() {
			@Override
			public String createString() { return on.getTitle(); }
		});
		setKeyword("msgs", new IStringCreator() {
			@Override
			public String createString() {
				StringBuilder sb = new StringBuilder();
				for(String msg : on.getMessages()) {
					String s = String.format(messagePattern, msg);
					sb.append(s);
				}
				return sb.toString();
			}
		});
	}
}
