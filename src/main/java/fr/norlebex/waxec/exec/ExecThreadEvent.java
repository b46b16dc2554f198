package fr.norlebex.waxec.exec;

import fr.norlebex.lib.sil.patterns.IEvent;

import java.time.LocalDateTime;

/**
 * One step of a run told by ExecThread: its start time, some output, or its stop time with the exit
 * status (null when the process was killed). The parts a step does not tell are null.
 */
public class ExecThreadEvent implements IEvent
{
  protected final LocalDateTime startTS;
  protected final LocalDateTime stopTS;
  /**
   * This is an Integer so that null can mean no status: not a stop event, or a killed process.
   */
  protected final Integer exitStatus;
  protected final String stdOut;
  protected final String stdErr;

  public ExecThreadEvent(LocalDateTime startTS, LocalDateTime stopTS, Integer exitStatus,
      String stdOut, String stdErr)
  {
    this.startTS = startTS;
    this.stopTS = stopTS;
    this.exitStatus = exitStatus;
    this.stdOut = stdOut;
    this.stdErr = stdErr;
  }

  public LocalDateTime getStartTS()
  {
    return startTS;
  }

  public LocalDateTime getStopTS()
  {
    return stopTS;
  }

  public Integer getExitStatus()
  {
    return exitStatus;
  }

  public String getStdOut()
  {
    return stdOut;
  }

  public String getStdErr()
  {
    return stdErr;
  }

  /**
   * All fields are final and immutable, so the copy shares them and is equal in content.
   */
  public ExecThreadEvent getCopy()
  {
    return new ExecThreadEvent(startTS, stopTS, exitStatus, stdOut, stdErr);
  }
}
