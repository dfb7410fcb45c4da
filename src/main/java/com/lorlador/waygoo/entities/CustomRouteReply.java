/*
 * Turns a GraphHopper routing response into a list of translated walking steps, an encoded
 * polyline and a total distance, and carries the result as a Parcel. generate resets the state and
 * walks the instruction list, using the sequence field as a cursor that instructionDecoder also
 * reads. It appends each returned step with its tag and then calls pack. pack encodes every step
 * location into the polyline, replaces the response distance with the sum of step distances,
 * prepares each step and clears history and sequence. A packed reply is therefore written with
 * null in those two slots.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.graphhopper.Entities.MultiLanguage;
import com.graphhopper.Entities.RoadAttributes;
import com.graphhopper.Entities.Step;
import com.graphhopper.Enums.Languages;
import com.graphhopper.GHResponse;
import com.graphhopper.Entities.Helper;
import com.graphhopper.util.Instruction;
import com.graphhopper.util.InstructionList;
import com.graphhopper.util.PointList;
import com.graphhopper.util.PolyLineEncoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Route reply built from a GraphHopper response, keeping only the needed information.
 */
public class CustomRouteReply implements Parcelable {
    /**
     * Shared by all instances to look up translated step texts by label and selectedLanguage.
     */
    private static MultiLanguage multiLanguage = new MultiLanguage();

    /**************************************************** FIELDS ****************************************************/

    String polyline = null;
    double totalDistanceCovered = 0;
    /**
     * Holds a back reference to this reply. generate replaces it and pack sets it to null.
     */
    private CustomRouteReplyHistory history = new CustomRouteReplyHistory(this);
    Point startLocation;
    Point endLocation;
    List<Step> steps;
    /**
     * Index of the instruction being decoded. It also indexes the point list, so instruction i is
     * paired with point i and point i+1.
     */
    Integer sequence = 0;
    Languages selectedLanguage = null;

    public CustomRouteReply() {
        // Steps start empty so addStep can be used before generate.
        steps = new LinkedList<>();
    }

    /**
     * Reads in the order writeToParcel writes: polyline, distance, history, start, end, steps,
     * sequence, language.
     */
    CustomRouteReply(Parcel in) {
        polyline = in.readString();
        totalDistanceCovered = in.readDouble();
        history = in.readParcelable(CustomRouteReplyHistory.class.getClassLoader());
        startLocation = in.readParcelable(Point.class.getClassLoader());
        endLocation = in.readParcelable(Point.class.getClassLoader());
        steps = new ArrayList<>();
        in.readList(steps, Step.class.getClassLoader());
        // sequence is null after pack, and writeValue and readValue carry that null through.
        sequence = (Integer) in.readValue(Integer.class.getClassLoader());
        // The language travels as its ordinal, with -1 standing for null; for example, a written 2
        // becomes Languages.values()[2]. Reordering the Languages constants changes what a stored
        // ordinal means.
        int tmpSelectedLanguage = in.readInt();
        selectedLanguage = tmpSelectedLanguage == -1 ? null : Languages.values()[tmpSelectedLanguage];
    }

    public static final Creator<CustomRouteReply> CREATOR = new CustomRouteReplyCreator();

    /************************************************ FUNCTIONS HELPING ************************************************/

    /**
     * Decode the instruction at the current sequence into a step.
     *
     * @param instructions list of instructions
     * @param points       points of the route
     * @return the new step, or null if the instruction was merged into the last step or skipped
     */
    private Step instructionDecoder(InstructionList instructions, PointList points) {
        // Returns a step for instruction sequence, or null when the instruction is skipped, merged
        // into the previous step or fails to decode.
        Step st = null;
        try {

            st = new Step();
            /* Extract roadAttributes from instruction */
            Gson gson = new Gson();
            // Each instruction name holds a RoadAttributes object as JSON. If Gson yields null,
            // the instruction is skipped.
            RoadAttributes at = gson.fromJson(instructions.get(sequence).getName(), RoadAttributes.class);

            if (at == null)
                return null;

            float level = at.getFloor();

            /* Skip first point */
            if (sequence == 0) {
                // The first instruction has no previous point to turn against, so it gets the
                // walk_straight text with the distance from point 0 to point 1.
                st.setTextDescription("walk_straight", multiLanguage.getTranslation("walk_straight", selectedLanguage, new Object[]{Helper.measureDistance(points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1))}));
            } else {
                // Helper derives a turn sign from the previous, current and next points. With 100,
                // no text is set here and the step still gets its two points below. With 0, the
                // segment is folded into the last step.
                int sign = Helper.GetSignDirection(points.getLat(sequence - 1), points.getLon(sequence - 1), points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1));

                if (sign != 100) {
                    /* If got turn sign add description*/
                    if (sign > 0) {
                        st.setTextDescription("left_forward", multiLanguage.getTranslation("left_forward", selectedLanguage, new Object[]{Helper.measureDistance(points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1))}));
                    } else if (sign < 0) {
                        st.setTextDescription("right_forward", multiLanguage.getTranslation("right_forward", selectedLanguage, new Object[]{Helper.measureDistance(points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1))}));
                    } else {
                        /* If there is no turn sign and there is no stairs, add distance to last step*/
                        Step lastStep = steps.get(steps.size() - 1);
                        // A straight segment extends the last step. Unless that step's level is 6,
                        // its text is rebuilt from its own label with the rounded sum of its total
                        // and this segment; a total of 12.4 plus a segment of 7.3 is shown as 20.
                        if (lastStep.getLevel() != 6) {
                            lastStep.setTextDescription(lastStep.getLabel(), multiLanguage.getTranslation(lastStep.getLabel(), selectedLanguage, new Object[]{Math.round(Helper.measureDistance(points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1)) + lastStep.getTotalDistance())}));
                        }
                        // The next point joins the last step, and null tells generate not to
                        // append a new step.
                        lastStep.addLocation(new com.graphhopper.Entities.Point(points.getLat(sequence + 1), points.getLon(sequence + 1)).setLevel(level));
                        return null;
                    }
                }
            }

            // For an instruction on floor 6, one step spans the following instructions up to the
            // first one on another floor. start_level comes from the previous step and end_level
            // from that first other floor.
            if (at.getFloor() == 6) {// Handle stair case

                /* Level of the last step, or 6 if there is none or it is a stair step */
                int start_level;
                // With no previous step, or a previous step also on level 6, the start level stays
                // 6 and the stair step is dropped below.
                if (steps.size() - 1 < 0 || steps.get(steps.size() - 1).getLevel() == 6){
                    start_level = 6;
                } else{
                    start_level = steps.get(steps.size() - 1).getLevel();
                }

                RoadAttributes prev = null;

                int end_level = 6;
                prev = gson.fromJson(instructions.get(sequence - 1).getName(), RoadAttributes.class);

                st.addLocation(new com.graphhopper.Entities.Point(points.getLat(sequence), points.getLon(sequence)).setLevel(level));

                // Adds point i for each following instruction, including the first one off floor
                // 6, all with the current instruction's level. Example: a last step on level 1 and
                // floors 6, 6, 2 ahead give start 1, end 2 and stairs_up with (1, 2). Only floor 6
                // up to the end keeps end_level at 6.
                for (int i = sequence + 1; i < instructions.size(); i++) {
                    Instruction a = instructions.get(i);
                    at = gson.fromJson(a.getName(), RoadAttributes.class);
                    st.addLocation(new com.graphhopper.Entities.Point(points.getLat(i), points.getLon(i)).setLevel(level));
                    if (at.getFloor() != 6) {
                        end_level = at.getFloor();
                        break;
                    }
                }

                /* Add description to stair steps only if level change */
                if (start_level != 6 && end_level != 6) {
                    // Equal start and end floors also take the stairs_down text.
                    if (start_level < end_level)
                        st.setTextDescription("stairs_up", multiLanguage.getTranslation("stairs_up", selectedLanguage, new Object[]{start_level, end_level}));
                    else
                        st.setTextDescription("stairs_down", multiLanguage.getTranslation("stairs_down", selectedLanguage, new Object[]{start_level, end_level}));
                } else {
                    // Without a known floor on both sides no stair text can be written, so the
                    // step is dropped.
                    return null;
                }

            } else {
                // A normal segment step holds the current point and the next one.
                st.addLocation(new com.graphhopper.Entities.Point(points.getLat(sequence), points.getLon(sequence)).setLevel(level));
                st.addLocation(new com.graphhopper.Entities.Point(points.getLat(sequence + 1), points.getLon(sequence + 1)).setLevel(level));
            }

        } catch (Exception e) {
            // Any exception is printed and the instruction is dropped by returning null. One
            // example is steps.get(-1) when a merge is attempted before any step exists.
            e.printStackTrace();
            st = null;
        }


        return st;
    }

    /**
     * Prepares the step before adding it. generate appends steps directly and relies on pack to
     * prepare them.
     */
    public void addStep(Step st) {
        st.prepare();
        steps.add(st);
    }

    /**
     * Empties the steps list only; polyline, distance and locations keep their values.
     */
    public void clear() {
        steps.clear();
    }

    /**
     * Generate a list with all steps from a graphhopper response
     *
     * @param source           graphhopper response
     * @param selectedLanguage chosen language
     * @return this reply
     */
    public CustomRouteReply generate(GHResponse source, Languages selectedLanguage) {
        // pack leaves sequence null, so it is reset before use.
        if (this.sequence == null)
            this.sequence = 0;

        this.selectedLanguage = selectedLanguage;
        this.steps = new LinkedList<>();
        // pack later overwrites this response distance with the sum of step distances.
        totalDistanceCovered = source.getDistance();
        PointList points = source.getPoints();

        // Start and end come from the first and last route points, without level values.
        this.startLocation = new Point(points.getLat(0), points.getLon(0));
        this.endLocation = new Point(points.getLat(points.size() - 1), points.getLon(points.size() - 1));

        this.history = new CustomRouteReplyHistory(this);

        final InstructionList each = source.getInstructions(); // Generate instructions list

        // sequence is a field rather than a local so that instructionDecoder and the tag lookup
        // read the same index.
        for (this.sequence = 0; sequence < each.size(); sequence++) { // Iterate each instruction

            /* Generate steps. A null step was merged into the last step or skipped */
            Step step = instructionDecoder(each, points);

            // Kept steps get their tag by re-parsing the same instruction's JSON in the selected
            // language, then are appended.
            if (step == null) continue;

            /* Decode intersection tag and add it to step */
            step.setTag(new Gson().fromJson(each.get(sequence).getName(), RoadAttributes.class).getTag(this.selectedLanguage));

            /* Add new step */
            steps.add(step);
        }

        /* Pack CustomRouteReply */
        pack();


        return this;
    }

    public Point getEndLocation() {
        return endLocation;
    }

    public String getPolyline() {
        return polyline;
    }

    public Languages getSelectedLanguage() {
        return selectedLanguage;
    }

    public Point getStartLocation() {
        return startLocation;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public double getTotalDistanceCovered() {
        return totalDistanceCovered;
    }

    /**
     * Prepare steps. Execute that method after push the last instruction. Response will be ready to share
     *
     * @return this reply
     */
    public CustomRouteReply pack() {

        // With history gone, a packed reply writes a null history into the Parcel.
        history = null;

        PolyLineEncoder p = new PolyLineEncoder();

        // Restarts the total so the loop sums getTotalDistance over all steps, replacing the
        // distance generate stored.
        totalDistanceCovered = 0;

        // Points are encoded step by step in list order. A point held by two consecutive steps may
        // therefore appear twice in the polyline.
        for (Step st : steps) {
            for (com.graphhopper.Entities.Point each : st.locations) {
                p.addPoint(each.getLat(), each.getLon());
            }
            totalDistanceCovered += st.getTotalDistance();
            st.prepare();
        }

        sequence = null;
        p.encode();
        polyline = p.toString();

        return this;

    }

    /********************************************* STANDARD SETTER GETTER *********************************************/

    public void setEndLocation(Point endLocation) {
        this.endLocation = endLocation;
    }

    /**
     * Builds a Point from a level string and coordinates, unlike generate, which passes only
     * coordinates.
     */
    public void setEndLocation(String level, double latitude, double longitude) {
        this.endLocation = new Point(level, latitude, longitude);
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public void setSelectedLanguage(Languages selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public void setStartLocation(Point startLocation) {
        this.startLocation = startLocation;
    }

    public void setStartLocation(String level, double latitude, double longitude) {
        this.startLocation = new Point(level, latitude, longitude);
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public void setTotalDistanceCovered(double totalDistanceCovered) {
        this.totalDistanceCovered = totalDistanceCovered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(polyline);
        dest.writeDouble(totalDistanceCovered);
        dest.writeParcelable(this.history, flags);
        dest.writeParcelable(this.startLocation, flags);
        dest.writeParcelable(this.endLocation, flags);
        dest.writeList(this.steps);
        dest.writeValue(this.sequence);
        dest.writeInt(this.selectedLanguage == null ? -1 : this.selectedLanguage.ordinal());
    }
}
