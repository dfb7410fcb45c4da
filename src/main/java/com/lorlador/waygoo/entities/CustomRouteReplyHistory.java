/*
 * Keeps a short rolling queue of routing instructions tied to one CustomRouteReply and writes that
 * queue to a Parcel as a plain list.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.graphhopper.util.Instruction;

import java.util.LinkedList;

class CustomRouteReplyHistory implements Parcelable {

    final CustomRouteReply reply;
    private LinkedList<Instruction> queue;


    public CustomRouteReplyHistory(CustomRouteReply source) {
        this.reply = source;
        queue = new LinkedList<>();
        queue.clear();
    }

    /**
     * Rebuilds the queue from a Parcel list, with the owning reply supplied by the caller.
     */
    private CustomRouteReplyHistory(CustomRouteReply reply, Parcel in) {
        this.reply = reply;
        queue = new LinkedList<>();
        queue = new LinkedList<>();
        in.readList(queue, Instruction.class.getClassLoader());
    }

    public void addToQueue(Instruction g) {
        queue.addLast(g);
        // At most three instructions stay: adding a fourth reaches size 4 and drops the oldest, so
        // a, b, c plus d leaves b, c, d.
        if (queue.size() >= 4)
            queue.removeFirst();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int size() {
        return queue.size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(queue);
    }
}
