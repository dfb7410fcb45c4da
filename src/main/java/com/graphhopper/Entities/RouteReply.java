/*
 * Turns a routing response into a list of walking steps with translated text, one route polyline
 * and a total distance. generate walks the instructions in order and keeps its position in the
 * sequence field, which instructionDecoder also reads. Each decoded instruction becomes a new
 * step, is dropped, or is folded into the last step when the path runs straight. Instruction names
 * are parsed as JSON RoadAttributes that give a floor and a tag, and floor 6 is treated as a move
 * between floors. pack then joins every step's points into one polyline and replaces the total
 * distance with the sum of the step distances.
 */
package com.graphhopper.Entities;

import com.google.gson.Gson;
import com.graphhopper.Enums.Languages;
import com.graphhopper.GHResponse;
import com.graphhopper.util.Instruction;
import com.graphhopper.util.InstructionList;
import com.graphhopper.util.PointList;
import com.graphhopper.util.PolyLineEncoder;

import java.util.LinkedList;
import java.util.List;

public class RouteReply {
    /**
     * Bounded queue of recent instructions: adding a fourth entry drops the oldest, so it holds at
     * most three.
     */
    class History
    {
        private LinkedList<Instruction> queue;

        public History() {
            queue = new LinkedList<Instruction>();
            queue.clear();
        }

        public void addToQueue(Instruction i)
        {
            queue.addLast(i);
            if(queue.size() >= 4)
            {
                queue.removeFirst();
            }
        }

        public int size() {
            return queue.size();
        }
    }
    /**
     * Static, so all instances share it; every text description is looked up through it in the
     * selected language.
     */
    private static MultiLanguage multiLanguage = new MultiLanguage();

    Point endLocation;
    Point startLocation;
    String polyline = null;
    double totalDistanceCovered = 0;
    private History history = new History();
    /**
     * Index of the instruction being decoded, shared by generate and instructionDecoder; pack sets
     * it to null once decoding is done.
     */
    Integer sequence = 0;
    Languages selectedLanguage =  null;
    List<Step> steps = new LinkedList<Step>();
    public RouteReply()
    {
    }
    /**
     * Returns a new step for the instruction at sequence, or null when that instruction is merged
     * into the previous step, skipped, or fails. Points are read at the same index as the
     * instruction, so point sequence + 1 must exist. If any lookup or parse throws, the catch
     * prints the trace and the instruction is dropped.
     */
    private Step instructionDecoder(InstructionList instructions,PointList points)
    {
        Step step = null;
        try {
            step = new Step();
            Gson customgson = new Gson();
            RoadAttributes roadAttributes = customgson.fromJson(instructions.get(sequence).getName(), RoadAttributes.class);
            if (roadAttributes == null) return null;
            float current_floor = roadAttributes.getFloor();

            // With no earlier point the turn can't be measured, so the first segment gets the
            // straight text, measured from point 0 to point 1.
            if (sequence == 0) {//starting direction unknown

                step.setTextDescription("walk_straight", multiLanguage.getTranslation("walk_straight", selectedLanguage,
                        Helper.measureDistance(points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1))));

            } else {

                //calculate the signed direction
                int direction = Helper.GetSignDirection(points.getLat(sequence - 1), points.getLon(sequence - 1), points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1));
                // The sign comes from the previous, current and next points, so the turn is judged
                // at the current point.
                if (direction != 100)//100 means the direction is unstated, so no description is set
                {
                    if (direction > 0)//>0 left
                        step.setTextDescription("left_forward",
                                multiLanguage.getTranslation("left_forward", selectedLanguage, Helper.measureDistance(points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1))));
                    else//<0 right
                        if (direction < 0) {
                            step.setTextDescription("right_forward",
                                    multiLanguage.getTranslation("right_forward", selectedLanguage, Helper.measureDistance(points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1))));

                        } else //keep going straight
                        {

                            // A straight segment extends the last step instead of starting a new
                            // one; if there is no step yet, get(-1) throws and the catch drops the
                            // instruction.
                            Step currentStep = steps.get(steps.size() - 1);
                            // Stair steps (level 6) keep their stairs text. Other steps are
                            // re-translated under their stored label with the distance so far plus
                            // this segment, rounded: 12.4 + 7.3 gives 20. The label is still set
                            // here because prepare, which clears it, runs only in pack.
                            if (currentStep.getLevel() != 6) {
                                currentStep.setTextDescription(currentStep.getLabel(), multiLanguage.getTranslation(currentStep.getLabel(), selectedLanguage, Math.round(currentStep.getTotalDistance() +
                                        Helper.measureDistance(points.getLat(sequence), points.getLon(sequence), points.getLat(sequence + 1), points.getLon(sequence + 1)))));
                            }


                            // The new end point gets the current floor, so the merged step's
                            // polyline and distance grow by one segment.
                            currentStep.addLocation(new Point(points.getLat(sequence + 1), points.getLon(sequence + 1)).setLevel(current_floor));
                            return null;//we merged the new instructions with the last step

                        }
                }
            }
            if (roadAttributes.getFloor() == 6)//level 6 marks a transition between floors
            {
                //we need to get the previous level
                int previous_level;
                // The floor before the transition comes from the last step. If there are no steps,
                // or that step is itself a transition, the floor is unknown and marked 6.
                if (steps.size() - 1 >= 0 && steps.get(steps.size() - 1).getLevel() != 6) {
                    previous_level = steps.get(steps.size() - 1).getLevel();
                } else {
                    previous_level = 6;
                }

                RoadAttributes s_roadAttributes;


                s_roadAttributes = customgson.fromJson(instructions.get(sequence - 1).getName(), RoadAttributes.class);

                step.addLocation(new Point(points.getLat(sequence), points.getLon(sequence)).setLevel(current_floor));
                int next_level = 6;
                // Scans forward and collects transition points until an instruction on a real
                // floor appears; that first non-6 floor is the destination, and its point is also
                // added with the transition level.
                for (int i = sequence + 1; i < instructions.size(); i++) {
                    s_roadAttributes = customgson.fromJson(instructions.get(i).getName(), RoadAttributes.class);
                    step.addLocation(new Point(points.getLat(i), points.getLon(i)).setLevel(current_floor));
                    if (s_roadAttributes.getFloor() != 6) {
                        next_level = s_roadAttributes.getFloor();
                        break;
                    }
                }
                if(previous_level==6 || next_level==6) return null;//we do not include these instructions
                // Example: from floor 1, through a run of 6s, to floor 2 gives stairs_up(1, 2);
                // equal floors fall through to stairs_down.
                if (previous_level < next_level) {
                    step.setTextDescription("stairs_up", multiLanguage.getTranslation("stairs_up", selectedLanguage, previous_level, next_level));
                } else
                {
                    step.setTextDescription("stairs_down", multiLanguage.getTranslation("stairs_down", selectedLanguage, previous_level, next_level));
                }
            } else {
                step.addLocation(new Point(points.getLat(sequence), points.getLon(sequence)).setLevel(current_floor));
                step.addLocation(new Point(points.getLat(sequence + 1), points.getLon(sequence + 1)).setLevel(current_floor));
            }


        }catch(Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
        return step;
    }

    /**
     * prepare encodes the polyline and clears the label before the step is appended; generate
     * later replaces the whole list, so steps added earlier don't survive it.
     */
    public void addStep(Step step)
    {
        step.prepare();
        steps.add(step);
    }

    public void clear()
    {
        steps.clear();
    }

    /**
     * Rebuilds the reply from the response. The step list and history are replaced, start and end
     * come from the first and last route points, and each instruction is decoded in order before
     * pack finishes the reply. Returns this.
     */
    public RouteReply generate(GHResponse response,Languages selectedLanguage){
        if(sequence==null) sequence = 0;
        this.selectedLanguage = selectedLanguage;
        steps = new LinkedList<>();
        // Provisional only; pack overwrites it with the sum of the step distances.
        totalDistanceCovered = response.getDistance();
        PointList points = response.getPoints();
        startLocation  = new Point(points.getLat(0),points.getLon(0));
        endLocation = new Point(points.getLat(points.size()-1),points.getLon(points.size()-1));
        history = new History();
        Step new_step;
        InstructionList instructions =  response.getInstructions();
        for(sequence=0 ; sequence< instructions.size(); sequence++)
        {
            new_step = instructionDecoder(instructions,points);
            if(new_step!=null) {
                // The tag comes from the same instruction's attributes in the chosen language; a
                // merged or dropped instruction adds no tag.
                new_step.setTag((new Gson()).fromJson(instructions.get(sequence).getName(), RoadAttributes.class).getTag(this.selectedLanguage));
                steps.add(new_step);
            }
        }
        this.pack();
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
     * Drops the history and joins every step's points, in step order, into one encoded polyline.
     * totalDistanceCovered becomes the sum of the step distances: steps of 12.0 and 30.5 give
     * 42.5. A point that ends one step and starts the next is added once for each step. Each
     * step's prepare clears its label, so all merging must be finished before this runs.
     */
    public RouteReply pack()
    {
        this.history=null;
        PolyLineEncoder entire_route = new PolyLineEncoder();
        this.totalDistanceCovered = 0;
        for(Step s: this.steps)
        {
            for(Point p: s.locations)
            {
                entire_route.addPoint(p.getLat(),p.getLon());
            }
            this.totalDistanceCovered+=s.getTotalDistance();
            s.prepare();
        }
        this.sequence=null;
        entire_route.encode();
        this.polyline = entire_route.toString();

        return this;
    }

    public void setEndLocation(Point endLocation) {
        this.endLocation = endLocation;
    }

    public void setEndLocation(String name,double lat,double lon ) {
        this.endLocation = new Point(name,lat,lon);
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
    public void setStartLocation(String name, double lat,double lon)
    {
        this.startLocation = new Point(name,lat,lon);
    }
    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public void setTotalDistanceCovered(double totalDistanceCovered) {
        this.totalDistanceCovered = totalDistanceCovered;
    }
}
