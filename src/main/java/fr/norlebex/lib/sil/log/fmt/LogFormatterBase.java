/*
 * Base for keyword formatters. setFormat parses a pattern into a list of string creators. apply
 * stores its argument in the on field and then concatenates the creators' outputs. Because on is
 * shared instance state, two objects cannot be formatted at once on one formatter.
 */
package fr.norlebex.lib.sil.log.fmt;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.string.IStringCreator;
import fr.norlebex.lib.sil.string.ParserStringCreator;
import fr.norlebex.lib.sil.string.StringCreator;

import java.util.ArrayList;

public class LogFormatterBase<TOn> extends ParserStringCreator {

	public LogFormatterBase() { super('%','%',"%"); }
	
	protected String format;
	protected ArrayList<IStringCreator> generatorList = new ArrayList<IStringCreator>();
	
	public void setFormat(String format) {
		DebugBox.predicateNotNull(format);
		this.format = format;
		generatorList = parse(format);
	}
	
	protected String generate() {
		return StringCreator.createWith(generatorList);
	}
	
	protected TOn on;
	public String apply(TOn on) {
		this.on = on;
		return generate();
	}
}
