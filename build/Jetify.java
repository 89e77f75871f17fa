// Rewrites android.support AARs (vlayout, tangram, virtualview, ultraviewpager) to androidx in place, with the
// registry's jetifier-processor. Run by build/android-res.sh before it unpacks the AARs:
//   java -cp 'target/jetifier/*' build/Jetify.java file.aar...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> files = new LinkedHashSet<>();
        for (String a : args) {
            File in = new File(a);
            files.add(new FileMapping(in, new File(in.getPath() + ".jetified")));
        }
        processor.transform2(files, true, false);
        for (FileMapping m : files) {
            if (m.getTo().exists()) Files.move(m.getTo().toPath(), m.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
