package fr.norlebex.lib.sil.reflection;

/**
 * Static helpers on reflection.
 */
public class CVS_Reflection {

	/**
	 * One walker shared by all calls; RETAIN_CLASS_REFERENCE lets getDeclaringClass work.
	 */
	private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

	/**
	 * The class of the caller of the method that calls this one.
	 */
	public static Class<?> getCallerClass() {
		// Frame 0 is this method, frame 1 the method asking, frame 2 its caller.
		return WALKER.walk(frames -> frames.skip(2).findFirst()).map(StackWalker.StackFrame::getDeclaringClass).orElse(null);
	}
}
