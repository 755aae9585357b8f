/*
 * Keeps a per-process schedule of Trigger-based jobs on top of Android's JobScheduler. Delayed
 * triggers go into activeJobs, which JobStore persists, and rescheduleNext arms a JobScheduler job
 * for the earliest one. Immediate triggers go into storedJobs and are handed to JobScheduler at
 * once. loadAndRunDue is the wake-up path: it reloads activeJobs, submits every job due within the
 * next five minutes, renews repeating ones and arms the next wake-up. All public instance methods
 * are synchronized, and map changes are written back to JobStore.
 */
package com.alvotia.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class JobScheduleManager {

    private static final String TAG = AlvotiaLog.tagForClass(JobScheduleManager.class);

    /**
     * Look-ahead window: loadAndRunDue submits every job due before now plus five minutes, so a
     * job 4 minutes out runs now instead of waiting for another wake-up.
     */
    public static final long SYNC_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

    @Keep2
    private static final AtomicReference<JobScheduleManager> INSTANCE = new AtomicReference<>();

    /**
     * Null when the system service is unavailable; scheduleJobInfo, scheduleJob and
     * cancelAllImmediate check it before use.
     */
    private final JobScheduler jobScheduler;

    /**
     * Delayed jobs keyed by id string (cancel looks up Integer.toString(id)). The map is persisted
     * with saveJobsMap and is the source for picking the next wake-up.
     */
    public Map<String, ScheduledJob> activeJobs;

    /**
     * Immediate jobs, persisted separately with saveAgelessJobs.
     */
    public Map<String, ScheduledJob> storedJobs;
    private final JobStore store;

    private final JobSelector selector;

    /**
     * ContextHolder is initialized first because the scheduler service is fetched from
     * ContextHolder.get(), not from the passed context.
     */
    private JobScheduleManager(Context context) {
        ContextHolder.init(context);
        this.store = new JobStore(context);
        this.selector = new JobSelector();
        this.jobScheduler = (JobScheduler) ContextHolder.get().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        activeJobs = new HashMap<>();
        storedJobs = new HashMap<>();
    }

    /**
     * Lock-free lazy singleton. Racing threads may each build a manager, but compareAndSet
     * publishes only one, and every caller returns the published one. A losing constructor has
     * still run ContextHolder.init and built its own JobStore.
     */
    public static JobScheduleManager getInstance(Context context) {
        JobScheduleManager instance = INSTANCE.get();

        if (instance == null) {
            instance = new JobScheduleManager(context);

            while (!INSTANCE.compareAndSet(null, instance)) {
                if (INSTANCE.get() != null) {
                    break;
                }
            }

            instance = INSTANCE.get();
        }

        return instance;
    }

    /**
     * A trigger with no delay of its own falls back to its default. For example, getDelayMs 0 and
     * a default of 3000 give delay 3000, stored to run at elapsedRealtime + 3000. A delay of zero
     * or less, or an immediate trigger, goes straight to JobScheduler. Always returns true.
     */
    public synchronized boolean schedule(Trigger trigger) {
        if (trigger.isImmediate()) {
            scheduleImmediate(trigger);
        } else {
            long delay = trigger.getDelayMs() != 0 ? trigger.getDelayMs() : trigger.getDefaultDelayMs();

            if (delay > 0) {
                // Records two clocks: elapsedRealtime, which this class compares against, and
                // wall-clock time kept alongside it in the job.
                long nextRun = SystemClock.elapsedRealtime() + delay;
                long realTime = System.currentTimeMillis() + delay;
                ScheduledJob job = new ScheduledJob(trigger, nextRun, realTime);
                addToMap(job);
                activeJobs.put(job.getKey(), job);
                store.saveJobsMap(activeJobs);

                rescheduleNext();
            } else {
                scheduleImmediate(trigger);
            }
        }

        return true;
    }

    /**
     * Removes the id from both maps. A hit in activeJobs rearms the wake-up; a hit in storedJobs
     * cancels the JobScheduler job with that id.
     */
    public synchronized void cancel(int id) {
        String key = Integer.toString(id);

        if (activeJobs.containsKey(key) && activeJobs.get(key) != null) {
            activeJobs.remove(key);

            store.saveJobsMap(activeJobs);

            rescheduleNext();
        }

        if (storedJobs.containsKey(key) && storedJobs.get(key) != null) {
            storedJobs.remove(key);
            store.saveAgelessJobs(storedJobs);
            jobScheduler.cancel(id);
        }
    }

    /**
     * Reloads storedJobs from the store and drops non-persistent jobs after a reboot. It then
     * resubmits this id's job to JobScheduler and removes it from storedJobs only when it has a
     * trigger that does not repeat.
     */
    public synchronized void cancelAndRemove(int id) {
        storedJobs = store.getAgelessJobs();

        if (store.isRebooted()) {
            storedJobs = filterActive(storedJobs);
            store.saveAgelessJobs(storedJobs);
        }

        String key = Integer.toString(id);

        if (storedJobs.containsKey(key) && storedJobs.get(key) != null) {
            ScheduledJob storedJob = storedJobs.get(key);
            scheduleJobInfo(storedJob);
            Trigger trigger = storedJob.getTrigger();
            
            if (trigger != null && !trigger.isRepeating()) {
                storedJobs.remove(key);
                store.saveAgelessJobs(storedJobs);
            }
        }
    }

    public synchronized boolean isJobPending(int id) {
        // True when either the shared wake-up job code or this id has a pending JobScheduler job.
        return jobScheduler.getPendingJob(Qux.JobCodes.jobSchedulerCode()) != null || jobScheduler.getPendingJob(id) != null;
    }

    /**
     * Clears and persists the delayed map, so rescheduleNext finds nothing and cancels the
     * wake-up. Stored jobs are cancelled in JobScheduler by trigger id, but their entries stay in
     * storedJobs and in the store.
     */
    public synchronized void cancelAll() {
        activeJobs.clear();

        store.saveJobsMap(activeJobs);

        rescheduleNext();
        Collection<ScheduledJob> col = storedJobs.values();
        Iterator it = col.iterator();

        while(it.hasNext()) {
            ScheduledJob job = (ScheduledJob) it.next();
            jobScheduler.cancel(job.getTrigger().getId());
        }
    }

    /**
     * Wipes persisted state through JobStore; the instance's in-memory maps are left as they are.
     */
    public static void restore(Context context) {
        JobScheduleManager manager = JobScheduleManager.getInstance(context);
        manager.store.clearStore();
    }

    /**
     * After a reboot only jobs with persistent triggers are kept; elapsedRealtime restarts at
     * boot.
     */
    public synchronized void loadAndRunDue() {
       activeJobs = store.getJobsMap();

       if (store.isRebooted()) {
           activeJobs = filterActive(activeJobs);
           store.saveJobsMap(activeJobs);
       }

       long now = SystemClock.elapsedRealtime();
       long windowEnd = now + SYNC_INTERVAL_MS;

       List<ScheduledJob> due = selector.selectDue(activeJobs, windowEnd);

        if (!due.isEmpty()) {
            // Due jobs leave activeJobs before they are submitted; repeating ones are added back
            // below with a new time.
            selector.removeJobs(activeJobs, due);

            // ScheduledJob's natural ordering decides the submission order.
            Collections.sort(due);

            for (ScheduledJob job : due) {
                scheduleJobInfo(job);
                Trigger trigger = job.getTrigger();

                if (trigger.isRepeating()) {
                    long delay = 0;

                    // Example: now 10_000, job due at 12_000 (inside the window), trigger delay
                    // 60_000. Then delay is 2_000 and the next run is about 72_000. An overdue job
                    // gets delay 0, so its next run is one period from now.
                    if (job.getNextRunTime() > now) {
                        delay = job.getNextRunTime() - now;
                    }

                    long nextRun = SystemClock.elapsedRealtime() + delay + trigger.getDelayMs();
                    long realTime = System.currentTimeMillis() + delay + trigger.getDelayMs();

                    // When the remaining delay plus the trigger delay is not positive, the new
                    // time is not in the future and the repeat is dropped.
                    if (nextRun > SystemClock.elapsedRealtime()) {
                        ScheduledJob renewedJob = new ScheduledJob(trigger, nextRun, realTime);
                        activeJobs.put(Integer.toString(trigger.getId()), renewedJob);
                    }
                }
            }

            store.saveJobsMap(activeJobs);
        }

        // Runs even when nothing was due, so the wake-up matches the reloaded map.
        rescheduleNext();
    }

    /**
     * Replaces both in-memory maps with the stored ones, with no reboot filtering and no
     * rescheduling.
     */
    public synchronized void loadState() {
        activeJobs = store.getJobsMap();
        storedJobs = store.getAgelessJobs();
    }

    private void addToMap(ScheduledJob job) {

    }

    /**
     * The job is put into storedJobs and persisted before submission, so cancel and
     * cancelAndRemove can find it later.
     */
    private void scheduleImmediate(Trigger trigger) {
        ScheduledJob job = new ScheduledJob(trigger);
        storedJobs.put(job.getKey(), job);
        store.saveAgelessJobs(storedJobs);
        scheduleJob(job);
    }

    /**
     * Builds the JobInfo from the job alone; scheduling errors are swallowed.
     */
    private void scheduleJobInfo(ScheduledJob job) {
        if (jobScheduler == null) {
            return;
        }

        JobInfo info = JobInfoFactory.create(ContextHolder.get(), job);

        try {
            jobScheduler.schedule(info);
        } catch (Throwable e) {
        }
    }

    private void scheduleJob(ScheduledJob job) {
        if (jobScheduler == null) {
            return;
        }

        // Jobs with a positive delay share one JobScheduler id, so scheduling a new one replaces
        // the previous wake-up; other jobs use their trigger id.
        int jobSchedulerId = job.getDelay() > 0 ? Qux.JobCodes.jobSchedulerCode() : job.getTrigger().getId();
        ComponentName jobService = new ComponentName(ContextHolder.get(), JobTriggeredService.class);
        JobInfo info = JobInfoFactory.create(ContextHolder.get(), job, jobSchedulerId, jobService);

        try {
            jobScheduler.schedule(info);
        } catch (Throwable e) {
        }
    }

    /**
     * Resetting the stored timestamp to 0 makes the next rescheduleNext call arm whatever job it
     * selects.
     */
    private void cancelAllImmediate() {
        if (jobScheduler != null) {
            jobScheduler.cancel(Qux.JobCodes.jobSchedulerCode());
        }

        store.setNextJobTimestamp(0);
    }

    /**
     * Does nothing when the earliest job matches the timestamp already armed. A selected job whose
     * time has passed is dropped and selection repeats, recursing once per stale job until a
     * future job is found or none remain.
     */
    private void rescheduleNext() {
        ScheduledJob job = selector.selectNext(activeJobs);

        if (job == null) {
            cancelAllImmediate();
        } else {
            long nextJobTime = job.getNextRunTime();

            if (store.getNextJobTimestamp() != nextJobTime) {
                if (nextJobTime < SystemClock.elapsedRealtime()) {
                    activeJobs.remove(job.getKey());
                    store.saveJobsMap(activeJobs);
                    rescheduleNext();
                } else {
                    scheduleJob(job);
                    store.setNextJobTimestamp(nextJobTime);
                    onTimeout(nextJobTime);
                }
            }
        }
    }

    private void onTimeout(long nextJobTime) {
    }

    /**
     * Keeps only non-null jobs whose trigger is persistent, in a new map; the input map is not
     * modified.
     */
    private Map<String, ScheduledJob> filterActive(Map<String, ScheduledJob> map) {
        Map<String, ScheduledJob> filtered = new HashMap<>();
        ScheduledJob job;

        for (Map.Entry<String, ScheduledJob> entry : map.entrySet()) {
            job = entry.getValue();

            if (job != null) {
                Trigger trigger = job.getTrigger();

                if (trigger != null && trigger.isPersistent()) {
                    filtered.put(entry.getKey(), job);
                }
            }
        }

        return filtered;
    }
}
