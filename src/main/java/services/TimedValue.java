/*
 * Immutable pairing of a value with a time amount and its TimeUnit. Equality, hashing and text all
 * cover these three fields.
 */
package services;

import app.ui.support.MiscHelpers;

import app.support.Utils;

import common.Equality;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {

    public final T value;

    public final long time;

    public final TimeUnit unit;

    public TimedValue(T value, long time, TimeUnit timeUnit) {
        this.value = value;
        this.time = time;
        // A null unit throws NullPointerException with the message "unit is null". A null value is
        // allowed.
        Objects.requireNonNull(timeUnit, "unit is null");
        this.unit = timeUnit;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TimedValue)) {
            return false;
        }
        TimedValue timedValue = (TimedValue) obj;
        // Any TimedValue can compare equal, whatever its type argument, when its value, time and
        // unit all match.
        return Equality.equal(this.value, timedValue.value) && this.time == timedValue.time && Equality.equal(this.unit, timedValue.unit);
    }

    @Override
    public int hashCode() {
        T value = this.value;
        // A null value contributes 0 to the hash. With value null and time 0 the result is just
        // the unit's hash code.
        int hash = value != null ? value.hashCode() : 0;
        long time = this.time;
        return this.unit.hashCode() + (((hash * 31) + ((int) (time ^ (time >>> 31)))) * 31);
    }

    @Override
    public String toString() {
        // Produces text that starts with "Timed[time=", followed by the time and unit, and ends
        // with the value appended by the helper together with "]".
        StringBuilder builder = Utils.builderOf("Timed[time=");
        builder.append(this.time);
        builder.append(", unit=");
        builder.append(this.unit);
        builder.append(", value=");
        return MiscHelpers.appendAndJoin(builder, this.value, "]");
    }
}
