package fr.norlebex.lib.sil.log;

import fr.norlebex.lib.sil.CVS_Collection;

import java.util.ArrayList;

/**
 * A small block of information: a title and a list of messages
 */
public class LogInfo
{
	/** an important title for this message group */
	protected String title;
	/** the messages */
	protected ArrayList<String> messages;
	
	/**
	 * return the title
	 * @return the title
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * return the messages
	 * @return the messages
	 */
	public Iterable<String> getMessages()
	{
		return messages;
	}

	/**
	 * Add the given message
	 * @param msg the message to add
	 */
	public void add(String msg)
	{
		messages.add(msg);
	}

	/**
	 * Add all the given messages
	 * @param msg the messages to add
	 */
	public void addAll(String... msg)
	{
		CVS_Collection.addAll(messages, msg);
	}

	/**
	 * Ctor
	 * @param title the title
	 */
	public LogInfo(String title)
	{
		super();
		
		this.title = title;
		// The list is created here so add and addAll never meet a null list.
		this.messages = new ArrayList<>();
	}

	/**
	 * Ctor
	 * @param title the title
	 * @param message the first message
	 */
	public LogInfo(String title, String message)
	{
		this(title);
		
		add(message);
	}
}
