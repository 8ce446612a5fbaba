import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Rewrites old support-library AARs (android.support.*) to androidx in place, with jetifier's
 * default mapping, so they load beside androidx. Run by pom.xml before tools/android-res.sh.
 * Usage: java -cp <jetifier-processor + deps> Jetify.java <aar> ...
 */
public class Jetify {
  @SuppressWarnings("deprecation")
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    for (String path : args) {
      File aar = new File(path);
      File out = new File(path + ".jetified");
      processor.transform2(Set.of(new FileMapping(aar, out)), false, false);
      Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
