/*
 * Checks the kit's task plumbing under Robolectric: ordering by DependsOn through compareTo,
 * running tasks whose outcomes a CountDownCallback passes on to the KitManager's callback, the
 * countdown's rules on their own, and the app icon data with its null cases. Every task is built
 * from the nested Base family, so each one's identifier and result are its simple class name.
 */
package app.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import c.a.a.a.a.g.n;

import com.quadevik.namescoring.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.platform.base.kit.support.annotations.DependsOn;
import sdk.platform.base.kit.support.ids.IdManager;

@RunWith(RobolectricTestRunner.class)
public class KitTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Minimal task whose identifier and result are the simple class name, so Base yields "Base"
     * and each subclass yields its own name.
     */
    static class Base extends PriorityTask<String> {
        @Override
        public String doInBackground() {
            return getIdentifier();
        }

        @Override
        public String getIdentifier() {
            return getClass().getSimpleName();
        }

        @Override
        public String getVersion() {
            return "1";
        }
    }

    /**
     * A plain subtype of Base with no DependsOn, used to show that a dependency on Base also
     * matches its subclasses.
     */
    static class SubBase extends Base {
    }

    @DependsOn(Base.class)
    static class Dependent extends Base {
    }

    /**
     * Names String, which no task is, to show that carrying DependsOn alone places a task after
     * plain ones.
     */
    @DependsOn(String.class)
    static class Annotated extends Base {
    }

    /**
     * Records what the manager's callback is told: a count of successes and every failure in
     * order.
     */
    static class Recorder implements KitCallback<KitManager> {
        int successes;
        final List<Exception> failures = new ArrayList<>();

        @Override
        public void onSuccess(KitManager result) {
            successes++;
        }

        @Override
        public void onFailure(Exception e) {
            failures.add(e);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tasksRunAfterTheirDependenciesAndTheManagerIsToldOnce() throws Exception {
        // The list starts with the dependent task, so the sort has to move Base to the front.
        List<PriorityTask<String>> tasks = new ArrayList<>(Arrays.asList(new Dependent(), new Base()));
        Collections.sort(tasks);
        assertEquals(Base.class, tasks.get(0).getClass());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Recorder told = new Recorder();
        KitManager manager = new KitManager(executor, told);
        // The countdown waits for one outcome per task, two here.
        CountDownCallback countDown = new CountDownCallback(manager, tasks.size());
        for (PriorityTask<String> task : tasks) {
            task.init(context, manager, countDown, new IdManager());
            task.execute();
        }
        // Awaiting the executor lets the background work finish, and idling the main looper then
        // runs the onPostExecute steps posted to the main thread.
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(KitManager.getInitialized(manager).get());
        assertEquals(1, told.successes);
        // Each task's context places its files under ".Fabric" and then its identifier, inside the
        // app's files folder.
        assertEquals(new File(context.getFilesDir(), ".Fabric" + File.separator + "Base"),
                tasks.get(0).context.getFilesDir());
    }

    @Test
    public void dependenciesMatchSubtypesAndAnnotatedTasksSortAfterPlainOnes() {
        // Dependent names Base and SubBase is a Base, so Dependent sorts after SubBase and the
        // reverse compare gives -1.
        assertEquals(1, new Dependent().compareTo(new SubBase()));
        assertEquals(-1, new SubBase().compareTo(new Dependent()));
        // String is no task, yet the annotated task still sorts after the plain one.
        assertEquals(1, new Annotated().compareTo(new Base()));
        assertEquals(-1, new Base().compareTo(new Annotated()));
        assertEquals(0, new Base().compareTo(new SubBase()));
    }

    @Test
    public void successIsToldOnceAllHaveSucceededAndEveryFailureIsPassedOn() {
        Recorder told = new Recorder();
        // No executor is given because the countdown is driven by hand here.
        KitManager manager = new KitManager(null, told);
        CountDownCallback countDown = new CountDownCallback(manager, 2);
        countDown.onSuccess("first");
        // Each failure reaches the manager's callback at once, but neither counts toward the two
        // successes needed.
        countDown.onFailure(new IllegalStateException("a"));
        countDown.onFailure(new IllegalStateException("b"));
        assertEquals(0, told.successes);
        assertFalse(KitManager.getInitialized(manager).get());
        assertEquals(2, told.failures.size());
        // The second success completes the count, so the callback is told once and the flag is
        // set.
        countDown.onSuccess("second");
        assertEquals(1, told.successes);
        assertTrue(KitManager.getInitialized(manager).get());
    }

    @Test
    public void appIconDataGivesTheIconAndItsSize() {
        n icon = n.a(context, "NameScoring");
        assertEquals("NameScoring", icon.a);
        assertEquals(R.mipmap.ic_launcher, icon.b);
        assertEquals(96, icon.c_4);
        assertEquals(96, icon.d);
    }

    @Test
    public void noNameOrAFailureGivesNoIconData() {
        // A null name or a null context each give null rather than throwing.
        assertNull(n.a(context, null));
        assertNull(n.a(null, "NameScoring"));
    }
}
