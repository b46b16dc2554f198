package fr.norlebex.waxec.exec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * One command to run: the executable, its parameters and work folder, and optionally a folder and
 * files to watch. Stored as a plain YAML map with the keys description, exec, params, workDir,
 * watch, watchDir and watchFiles.
 */
public class Configuration
{
  // ========================================================================
  // Attributes
  // ========================================================================
  protected String description;
  protected String exec;
  /**
   * Never null: loadYAML and callers fill it in place through getParams.
   */
  protected ArrayList<String> params = new ArrayList<>();
  protected String workDir;
  protected boolean watch;
  protected String watchDir;
  protected ArrayList<String> watchFiles = new ArrayList<>();

  // ========================================================================
  // Getter/Setter
  // ========================================================================
  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getExec()
  {
    return exec;
  }

  public void setExec(String exec)
  {
    this.exec = exec;
  }

  /**
   * The list itself, to be filled by the caller.
   */
  public List<String> getParams()
  {
    return params;
  }

  public String getWorkDir()
  {
    return workDir;
  }

  public void setWorkDir(String workDir)
  {
    this.workDir = workDir;
  }

  public boolean isWatch()
  {
    return watch;
  }

  public void setWatch(boolean watch)
  {
    this.watch = watch;
  }

  public String getWatchDir()
  {
    return watchDir;
  }

  public void setWatchDir(String watchDir)
  {
    this.watchDir = watchDir;
  }

  /**
   * The list itself, to be filled by the caller.
   */
  public List<String> getWatchFiles()
  {
    return watchFiles;
  }

  // ========================================================================
  // YAML
  // ========================================================================
  /**
   * Missing keys leave their field empty; an empty file gives an empty configuration.
   *
   * @throws IllegalArgumentException with the cause's message, when the file can't be read or is
   *           not a YAML map
   */
  public static Configuration loadYAML(File file) throws IllegalArgumentException
  {
    // The file is read as UTF-8 whatever the platform default, the same charset saveYAML writes.
    try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))
    {
      // SnakeYAML gives null for an empty document.
      Object yaml = new Yaml().load(reader);
      // A top-level scalar or list is rejected; only a map, or nothing at all, is accepted.
      if (yaml != null && !(yaml instanceof Map))
      {
        throw new IllegalArgumentException(file + " is not a YAML map");
      }
      // With an empty map, every key below reads as null.
      Map<?, ?> map = (yaml != null) ? (Map<?, ?>) yaml : Map.of();

      Configuration conf = new Configuration();
      // Any scalar becomes text, e.g. "exec: 42" gives "42"; a missing key gives null.
      conf.description = toText(map.get("description"));
      conf.exec = toText(map.get("exec"));
      conf.params.addAll(toList(map.get("params")));
      conf.workDir = toText(map.get("workDir"));
      // "true" in any case, or a YAML boolean true; anything else, missing included, is false.
      conf.watch = Boolean.parseBoolean(String.valueOf(map.get("watch")));
      conf.watchDir = toText(map.get("watchDir"));
      conf.watchFiles.addAll(toList(map.get("watchFiles")));
      return conf;
    }
    catch (IllegalArgumentException e)
    {
      // Rethrown as is, so the "not a YAML map" message is not wrapped a second time.
      throw e;
    }
    catch (Exception e)
    {
      // This wraps read and YAML errors; the message may be null when the cause has none.
      throw new IllegalArgumentException(e.getMessage(), e);
    }
  }

  /**
   * @throws IllegalArgumentException with the cause's message, when the file can't be written
   */
  public static void saveYAML(Configuration conf, File file) throws IllegalArgumentException
  {
    // Insertion order, so the keys are written in this fixed order.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("description", conf.description);
    map.put("exec", conf.exec);
    // Null fields are written as YAML null, which loadYAML reads back as null; the lists are
    // written as sequences.
    map.put("params", conf.params);
    map.put("workDir", conf.workDir);
    map.put("watch", conf.watch);
    map.put("watchDir", conf.watchDir);
    map.put("watchFiles", conf.watchFiles);

    DumperOptions options = new DumperOptions();
    // Block style writes one list item per line instead of "[a, b]".
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    // FileOutputStream creates the file or empties an existing one before writing.
    try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))
    {
      new Yaml(options).dump(map, writer);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException(e.getMessage(), e);
    }
  }

  protected static String toText(Object value)
  {
    return (value != null) ? value.toString() : null;
  }

  /**
   * A YAML list gives its items as text, a single value a list of one, and a missing key none.
   */
  protected static List<String> toList(Object value)
  {
    ArrayList<String> list = new ArrayList<>();
    if (value instanceof List)
    {
      for (Object item : (List<?>) value)
      {
        // String.valueOf turns a null item into "null", e.g. "[a, 1, ~]" gives "a", "1", "null".
        list.add(String.valueOf(item));
      }
    }
    else if (value != null)
    {
      // A single value gives one item, e.g. "params: -v" gives ["-v"].
      list.add(value.toString());
    }
    return list;
  }
}
