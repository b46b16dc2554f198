package fr.norlebex.waxec.exec;

import fr.norlebex.lib.sil.CVS_String;
import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.file.InputStream2String;
import fr.norlebex.lib.sil.patterns.IObservable;
import fr.norlebex.lib.sil.patterns.IObserver;
import fr.norlebex.lib.sil.patterns.ObserverSet;
import fr.norlebex.lib.sil.thread.PeriodicThreadBase;
import fr.norlebex.waxec.Defines;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * Runs the command of one configuration and tells its observers, as ExecThreadEvents, the start
 * time, what the process writes on stdout and stderr as it comes, then the stop time and exit
 * status. Observers are called on this thread.
 */
public class ExecThread extends PeriodicThreadBase implements IObservable<ExecThreadEvent>
{
  protected ProcessBuilder builder;
  protected Process process;
  protected LocalDateTime startTS;
  protected volatile boolean killed = false;
  protected ObserverSet<ExecThreadEvent> observers = new ObserverSet<>();

  public ExecThread(Configuration conf)
  {
    // This is the delay between two reads of the process output.
    super(Defines.EXEC_WAIT_DELAY_MS);
    DebugBox.predicateNotNull(conf);

    ArrayList<String> command = new ArrayList<>();
    // The executable comes first, then each parameter as one argument, with no shell splitting or
    // quoting.
    command.add(conf.getExec());
    command.addAll(conf.getParams());
    builder = new ProcessBuilder(command);
    // No work folder runs the process in the program's own.
    if (!CVS_String.isNullOrEmpty(conf.getWorkDir()))
    {
      builder.directory(new File(conf.getWorkDir()));
    }
    // A daemon thread does not keep the JVM running after the window closes.
    setDaemon(true);
  }

  @Override
  public void addObserver(IObserver<ExecThreadEvent> observer)
  {
    observers.add(observer);
  }

  @Override
  public void removeObserver(IObserver<ExecThreadEvent> observer)
  {
    observers.remove(observer);
  }

  /**
   * Starts the process, then this thread; a process that cannot start (e.g. a missing executable)
   * throws here and the thread does not run.
   */
  public void launch() throws IOException
  {
    // Set before the process starts, so the first event run sends carries it.
    startTS = LocalDateTime.now();
    process = builder.start();
    // The command gets no input: closing it lets a command that reads its input end.
    process.getOutputStream().close();
    // The thread starts only after the process exists, because run reads its streams.
    start();
  }

  /**
   * Ends the process and the ones it started; the thread then tells the stop with no exit status.
   */
  public void kill()
  {
    killed = true;
    // Descendants are ended first: once the parent is gone, its children are no longer found as
    // its descendants.
    process.descendants().forEach(ProcessHandle::destroyForcibly);
    process.destroyForcibly();
  }

  @Override
  public void run()
  {
    // The start event is always sent first, before any output.
    observers.fireEvent(new ExecThreadEvent(startTS, null, null, null, null), this);
    try (InputStream2String out = new InputStream2String(process.getInputStream());
        InputStream2String err = new InputStream2String(process.getErrorStream()))
    {
      boolean alive = true;
      while (alive)
      {
        timer.start();
        // Checked before reading, so the last turn reads all that the process wrote.
        alive = process.isAlive();
        String outText = read(out);
        String errText = read(err);
        if ((outText != null) || (errText != null))
        {
          observers.fireEvent(new ExecThreadEvent(null, null, null, outText, errText), this);
        }
        if (alive)
        {
          timer.sleepIfNeeded();
        }
      }
    }
    catch (Exception e)
    {
      // After a read error the loop ends, but the stop event below is still sent.
      unhandledException(e);
    }
    // A killed process gets no status even if it has exited; the alive check also keeps exitValue
    // from throwing.
    Integer exitStatus = (killed || process.isAlive()) ? null : process.exitValue();
    observers.fireEvent(new ExecThreadEvent(null, LocalDateTime.now(), exitStatus, null, null), this);
  }

  /**
   * The text that is ready without blocking, or null when there is none.
   */
  protected static String read(InputStream2String in) throws IOException
  {
    if (!in.readAvailable()) return null;
    String text = in.getText();
    // Clearing makes the next call return only the text written since.
    in.clear();
    return text;
  }
}
