/*
 * Turns an ActivityResult2 into a MappedEvent by matching its runtime type against a fixed chain
 * of instanceof tests and running the matching record builder. Every builder gets the same
 * SourceInfo from builderSource and one clock reading, both taken before dispatch, so they are
 * fetched even when no type matches. The first matching test wins, so the order of the chain
 * decides the record for any object that passes more than one test. Input of any other type,
 * including null, produces null rather than an exception.
 */
package com.alvotia.core;

public class EventMapper implements EventConverter {
    private final BuilderSource builderSource;
    private final Clock clock;

    public EventMapper(BuilderSource builderSource, Clock clock) {
        this.builderSource = builderSource;
        this.clock = clock;
    }

    @Override // com.alvotia.core.EventConverter
    public MappedEvent mapEvent(ActivityResult2 event) {
        SourceInfo sourceInfo = this.builderSource.get();
        // Read once, so the record built by this call carries a single time no matter how long the
        // builder takes.
        long now = this.clock.now();
        if (event instanceof Session2) {
            return new AppEventState.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setSource((Session2) event).build().toEvent();
        }
        if (event instanceof DeviceProfile) {
            return new DeviceProfileRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((DeviceProfile) event).build().toEvent();
        }
        if (event instanceof ScreenEvent) {
            return new ScreenEventRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((ScreenEvent) event).build().toEvent();
        }
        if (event instanceof NetworkEvent) {
            return new NetworkEventRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((NetworkEvent) event).build().toEvent();
        }
        if (event instanceof CustomEvent) {
            // CustomEvent and ScheduleEvent are the cases that call toEvent(true); the rest use
            // the no-argument form.
            return new LocalizedCustomEvent.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((CustomEvent) event).build().toEvent(true);
        }
        if (event instanceof TimedItems) {
            return new TimedItemsRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((TimedItems) event).build().toEvent();
        }
        if (event instanceof ProfileEvent) {
            return new ProfileEventRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((ProfileEvent) event).build().toEvent();
        }
        if (event instanceof SensorEvent) {
            return new SensorEventRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((SensorEvent) event).build().toEvent();
        }
        if (event instanceof LocationEvent) {
            return new LocationEventRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((LocationEvent) event).build().toEvent();
        }
        if (event instanceof WifiEvent) {
            return new WifiEventRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((WifiEvent) event).build().toEvent();
        }
        if (event instanceof BluetoothEvent) {
            return new BluetoothEventRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((BluetoothEvent) event).build().toEvent();
        }
        if (event instanceof CellEvent) {
            return new CellEventRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((CellEvent) event).build().toEvent();
        }
        if (event instanceof ScheduleEvent) {
            // Only this record also carries the clock's offset, which is read separately from the
            // now value above.
            return new ScheduleEventRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setOffset(this.clock.offset()).setEvent((ScheduleEvent) event).build().toEvent(true);
        }
        if (event instanceof ListOrError) {
            return new ListOrErrorRecord.Builder().setSourceInfo(sourceInfo).setTimestamp(now).setEvent((ListOrError) event).build().toEvent();
        }
        // Callers must handle null here, because an unrecognised event type is not reported in any
        // other way.
        return null;
    }
}
