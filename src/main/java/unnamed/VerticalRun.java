/*
 * Resolves a widget's vertical layout as graph nodes: start, end, baseline and the inherited
 * dimension. apply() runs first and wires each node to what it depends on, such as parent nodes,
 * anchor targets or the horizontal run's dimension, resolving values at once where the height is
 * already known. update() is then called as dependencies resolve and computes ratio or percent
 * heights and biased positions. applyToWidget() copies the resolved start into widget.y, and
 * reset() or resetNodes() clear node state before another pass.
 */
package unnamed;

import java.util.ArrayList;

public class VerticalRun extends WidgetRun {
    /**
     * Linked to start at the widget's baselineDistance offset whenever the widget has a baseline;
     * otherwise it stays unconnected.
     */
    public final DependencyNode baseline = new DependencyNode(this);
    /**
     * Stays null until apply() sees a widget with a baseline; it is then passed as the offset node
     * when baseline or start is tied to the other.
     */
    public ChainRun chain = null;

    public VerticalRun(ConstraintWidget widget) {
        super(widget);
        // The three nodes get distinct type values.
        this.start.type = 6;
        this.end.type = 7;
        this.baseline.type = 8;
        this.orientation = 1;
    }

    @Override // unnamed.WidgetRun
    public final void update(Dependency dependency) {
        // A run whose mapped runType is 3 skips the normal path and is positioned by
        // resolveCentered between the top and bottom anchors.
        if (IntCodes.ordinal(this.runType) != 3) {
            CompletionNotifier dimension = this.dimension;
            DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
            // Height is computed here only for a match-constraint dimension whose inputs are ready
            // but which is not yet resolved; modes 2 and 3 are handled, and any other mode leaves
            // it to the positioning code below.
            if (dimension.ready && !dimension.resolved && this.dimensionBehaviour == matchConstraint) {
                ConstraintWidget widget = this.widget;
                int mode = widget.heightConstraintMode;
                if (mode != 2) {
                    if (mode == 3) {
                        // Height follows the resolved width through the ratio
                        DependencyNode horizontalDimension = widget.horizontalRun.dimension;
                        if (horizontalDimension.resolved) {
                            int ratioSide = widget.ratioSide;
                            int size;
                            // ratioSide 0 multiplies the width by the ratio, 1 and -1 divide by
                            // it, and any other value gives 0: with width 200 and ratio 2 that is
                            // 400 for side 0 and 100 for sides 1 and -1. Adding 0.5 before the int
                            // cast rounds non-negative results to the nearest pixel.
                            if (ratioSide != -1) {
                                if (ratioSide == 0) {
                                    size = (int) (horizontalDimension.value * widget.ratio + 0.5F);
                                } else if (ratioSide != 1) {
                                    size = 0;
                                } else {
                                    size = (int) (horizontalDimension.value / widget.ratio + 0.5F);
                                }
                            } else {
                                size = (int) (horizontalDimension.value / widget.ratio + 0.5F);
                            }
                            dimension.resolve(size);
                        }
                    }
                } else {
                    // Height is a percentage of the parent's height
                    ConstraintWidget parent = widget.parent;
                    if (parent != null) {
                        DependencyNode parentDimension = parent.verticalRun.dimension;
                        if (parentDimension.resolved) {
                            float percent = widget.heightPercent;
                            // A resolved parent height of 800 with heightPercent 0.25 gives 200.
                            dimension.resolve((int) (parentDimension.value * percent + 0.5F));
                        }
                    }
                }
            }
            DependencyNode start = this.start;
            ArrayList startTargets = start.targets;
            // Positioning needs both ends ready and runs only while start, end or the dimension is
            // still unresolved.
            if (start.ready) {
                DependencyNode end = this.end;
                ArrayList endTargets = end.targets;
                if (end.ready && (!start.resolved || !end.resolved || !dimension.resolved)) {
                    if (!dimension.resolved && this.dimensionBehaviour == matchConstraint) {
                        ConstraintWidget widget = this.widget;
                        // With widthConstraintMode 0 outside a chain, the height fills the space
                        // between the first targets: top target 100 with margin 8 and bottom
                        // target 500 with margin -8 resolve start to 108, end to 492 and height to
                        // 384. get(0) throws if either list is empty.
                        if (widget.widthConstraintMode == 0 && !widget.isInChain()) {
                            DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                            DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                            int startValue = startTarget.value + start.margin;
                            int endValue = endTarget.value + end.margin;
                            start.resolve(startValue);
                            end.resolve(endValue);
                            dimension.resolve(endValue - startValue);
                            return;
                        }
                    }
                    // Match constraint mode 1 takes the available space capped at
                    // dimension.maxValue: 384 available with a maximum of 300 resolves to 300.
                    if (!dimension.resolved && this.dimensionBehaviour == matchConstraint && this.matchConstraintMode == 1
                            && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startValue = startTarget.value + start.margin;
                        int available = endTarget.value + end.margin - startValue;
                        int maxValue = dimension.maxValue;
                        if (available < maxValue) {
                            dimension.resolve(available);
                        } else {
                            dimension.resolve(maxValue);
                        }
                    }
                    // Once the height is known, start sits at startPos plus bias times the free
                    // space: startPos 108, endPos 492, height 200 and verticalBias 0.3 give 108 +
                    // 184 × 0.3 + 0.5, truncated to 163, and end becomes 363.
                    if (dimension.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startPos = startTarget.value;
                        int startValue = start.margin + startPos;
                        int endPos = endTarget.value;
                        int endValue = end.margin + endPos;
                        float bias = this.widget.verticalBias;
                        // When both ends point at the same node the margins are ignored and bias
                        // is forced to 0.5, which centres the widget on that node: target 300 and
                        // height 100 give start 250.
                        if (startTarget == endTarget) {
                            bias = 0.5F;
                        } else {
                            startPos = startValue;
                            endPos = endValue;
                        }
                        start.resolve((int) ((endPos - startPos - dimension.value) * bias + (startPos + 0.5F)));
                        end.resolve(start.value + dimension.value);
                    }
                }
            }
            return;
        }
        ConstraintWidget widget = this.widget;
        resolveCentered(widget.topAnchor, widget.bottomAnchor, 1);
    }

    @Override // unnamed.WidgetRun
    public final void apply() {
        ConstraintWidget widget = this.widget;
        boolean measured = widget.measured;
        CompletionNotifier dimension = this.dimension;
        // A measured widget's current height resolves the dimension at once, which routes apply()
        // into the fixed-offset branch below.
        if (measured) {
            dimension.resolve(widget.getHeight());
        }
        boolean resolved = dimension.resolved;
        ArrayList dependencies = dimension.dependencies;
        ArrayList targets = dimension.targets;
        DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
        DimensionBehaviour fixed = DimensionBehaviour.FIXED;
        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
        DependencyNode end = this.end;
        DependencyNode start = this.start;
        if (!resolved) {
            ConstraintWidget widget1 = this.widget;
            this.dimensionBehaviour = widget1.dimensionBehaviours[1];
            if (widget1.hasBaseline) {
                this.chain = new ChainRun(this);
            }
            DimensionBehaviour behaviour = this.dimensionBehaviour;
            if (behaviour != matchConstraint) {
                // MATCH_PARENT under a fixed-height parent resolves right away: parent height 600
                // with top margin 10 and bottom margin 20 gives 570, start tied 10 below the
                // parent's start and end 20 above its end, and apply() returns without further
                // wiring.
                if (behaviour == matchParent) {
                    ConstraintWidget parent = this.widget.parent;
                    if (parent != null && parent.dimensionBehaviours[1] == fixed) {
                        int height = parent.getHeight() - this.widget.topAnchor.getMargin() - this.widget.bottomAnchor.getMargin();
                        WidgetRun.addTarget(start, parent.verticalRun.start, this.widget.topAnchor.getMargin());
                        WidgetRun.addTarget(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        dimension.resolve(height);
                        return;
                    }
                }
                // A FIXED behaviour resolves to the widget's height; MATCH_CONSTRAINT stays
                // unresolved for the graph and update().
                if (behaviour == fixed) {
                    dimension.resolve(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehaviour == matchParent) {
            ConstraintWidget widget1 = this.widget;
            ConstraintWidget parent = widget1.parent;
            if (parent != null && parent.dimensionBehaviours[1] == fixed) {
                WidgetRun.addTarget(start, parent.verticalRun.start, widget1.topAnchor.getMargin());
                WidgetRun.addTarget(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        boolean dimensionResolved = dimension.resolved;
        DependencyNode baseline = this.baseline;
        // With a known height on a measured widget, nodes are tied with fixed offsets and apply()
        // returns without registering this run for updates.
        if (dimensionResolved) {
            ConstraintWidget widget1 = this.widget;
            if (widget1.measured) {
                ConstraintAnchor[] anchors = widget1.anchors;
                ConstraintAnchor topAnchor = anchors[2];
                ConstraintAnchor topTarget = topAnchor.target;
                if (topTarget != null && anchors[3].target != null) {
                    boolean inChain = widget1.isInChain();
                    ConstraintWidget widget2 = this.widget;
                    // Inside a chain only the margins are stored on start and end; outside one,
                    // the nodes are linked to the anchor targets and marked delegated.
                    if (inChain) {
                        start.margin = widget2.anchors[2].getMargin();
                        end.margin = -this.widget.anchors[3].getMargin();
                    } else {
                        DependencyNode startTarget = WidgetRun.getTarget(widget2.anchors[2]);
                        if (startTarget != null) {
                            WidgetRun.addTarget(start, startTarget, this.widget.anchors[2].getMargin());
                        }
                        DependencyNode endTarget = WidgetRun.getTarget(this.widget.anchors[3]);
                        if (endTarget != null) {
                            WidgetRun.addTarget(end, endTarget, -this.widget.anchors[3].getMargin());
                        }
                        start.delegated = true;
                        end.delegated = true;
                    }
                    ConstraintWidget widget3 = this.widget;
                    if (widget3.hasBaseline) {
                        WidgetRun.addTarget(baseline, start, widget3.baselineDistance);
                        return;
                    }
                    return;
                }
                // Top only: start is offset from the top target by its margin, and end from start
                // by the resolved height.
                if (topTarget != null) {
                    DependencyNode target = WidgetRun.getTarget(topAnchor);
                    if (target != null) {
                        WidgetRun.addTarget(start, target, this.widget.anchors[2].getMargin());
                        WidgetRun.addTarget(end, start, dimension.value);
                        ConstraintWidget widget2 = this.widget;
                        if (widget2.hasBaseline) {
                            WidgetRun.addTarget(baseline, start, widget2.baselineDistance);
                            return;
                        }
                    }
                    return;
                }
                ConstraintAnchor bottomAnchor = anchors[3];
                // Bottom only works in reverse: end hangs off the bottom target by the negated
                // margin and start sits the height above end.
                if (bottomAnchor.target != null) {
                    DependencyNode target = WidgetRun.getTarget(bottomAnchor);
                    if (target != null) {
                        WidgetRun.addTarget(end, target, -this.widget.anchors[3].getMargin());
                        WidgetRun.addTarget(start, end, -dimension.value);
                    }
                    ConstraintWidget widget2 = this.widget;
                    if (widget2.hasBaseline) {
                        WidgetRun.addTarget(baseline, start, widget2.baselineDistance);
                        return;
                    }
                    return;
                }
                ConstraintAnchor baselineAnchor = anchors[4];
                // A baseline anchor ties baseline to its target, start baselineDistance above it,
                // and end the height below start.
                if (baselineAnchor.target != null) {
                    DependencyNode target = WidgetRun.getTarget(baselineAnchor);
                    if (target != null) {
                        WidgetRun.addTarget(baseline, target, 0);
                        WidgetRun.addTarget(start, baseline, -this.widget.baselineDistance);
                        WidgetRun.addTarget(end, start, dimension.value);
                        return;
                    }
                    return;
                }
                // A widget that is not a Guideline, has a parent and has no center target is
                // placed getY() below the parent's start.
                if (!(widget1 instanceof Guideline) && widget1.parent != null && widget1.getAnchor(Type.CENTER).target == null) {
                    ConstraintWidget widget2 = this.widget;
                    WidgetRun.addTarget(start, widget2.parent.verticalRun.start, widget2.getY());
                    WidgetRun.addTarget(end, start, dimension.value);
                    ConstraintWidget widget3 = this.widget;
                    if (widget3.hasBaseline) {
                        WidgetRun.addTarget(baseline, start, widget3.baselineDistance);
                        return;
                    }
                }
                return;
            }
        }
        // An unresolved match-constraint height waits on another dimension: mode 2 on the parent's
        // height, mode 3 on the horizontal run's dimension when the widget is outside a chain and
        // its widthConstraintMode is not also 3. The dimension is marked delegated, and start and
        // end are added to its dependencies.
        if (!dimensionResolved && this.dimensionBehaviour == matchConstraint) {
            ConstraintWidget widget1 = this.widget;
            int mode = widget1.heightConstraintMode;
            if (mode != 2) {
                if (mode == 3 && !widget1.isInChain()) {
                    ConstraintWidget widget2 = this.widget;
                    if (widget2.widthConstraintMode != 3) {
                        DependencyNode horizontalDimension = widget2.horizontalRun.dimension;
                        targets.add(horizontalDimension);
                        horizontalDimension.dependencies.add(dimension);
                        dimension.delegated = true;
                        dependencies.add(start);
                        dependencies.add(end);
                    }
                }
            } else {
                ConstraintWidget parent = widget1.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    targets.add(parentDimension);
                    parentDimension.dependencies.add(dimension);
                    dimension.delegated = true;
                    dependencies.add(start);
                    dependencies.add(end);
                }
            }
        } else {
            // Every other case registers this run as a dependent of its own dimension, the same
            // call used on the anchor targets below.
            dimension.addDependency(this);
        }
        ConstraintWidget widget1 = this.widget;
        ConstraintAnchor[] anchors = widget1.anchors;
        ConstraintAnchor topAnchor = anchors[2];
        ConstraintAnchor topTarget = topAnchor.target;
        // Same anchor cases as the resolved branch, but the height is not known yet, so nodes are
        // tied through addDimensionTarget with factor 1 or -1 on the dimension node instead of a
        // fixed offset.
        if (topTarget != null && anchors[3].target != null) {
            boolean inChain = widget1.isInChain();
            ConstraintWidget widget2 = this.widget;
            if (inChain) {
                start.margin = widget2.anchors[2].getMargin();
                end.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode startTarget = WidgetRun.getTarget(widget2.anchors[2]);
                DependencyNode endTarget = WidgetRun.getTarget(this.widget.anchors[3]);
                if (startTarget != null) {
                    startTarget.addDependency(this);
                }
                if (endTarget != null) {
                    endTarget.addDependency(this);
                }
                // Constrained on both sides: positioned once both targets resolve
                this.runType = 4;
            }
            if (this.widget.hasBaseline) {
                addDimensionTarget(baseline, start, 1, this.chain);
            }
        } else if (topTarget != null) {
            DependencyNode target = WidgetRun.getTarget(topAnchor);
            if (target != null) {
                WidgetRun.addTarget(start, target, this.widget.anchors[2].getMargin());
                addDimensionTarget(end, start, 1, dimension);
                if (this.widget.hasBaseline) {
                    addDimensionTarget(baseline, start, 1, this.chain);
                }
                // For a ratio height whose horizontal run is also match constraint, the two
                // dimensions are linked both ways and this run is set as the dimension's delegate.
                if (this.dimensionBehaviour == matchConstraint) {
                    ConstraintWidget widget2 = this.widget;
                    if (widget2.ratio > 0.0F) {
                        WidgetRun horizontalRun = widget2.horizontalRun;
                        if (horizontalRun.dimensionBehaviour == matchConstraint) {
                            horizontalRun.dimension.dependencies.add(dimension);
                            targets.add(this.widget.horizontalRun.dimension);
                            dimension.delegate = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                DependencyNode target = WidgetRun.getTarget(bottomAnchor);
                if (target != null) {
                    WidgetRun.addTarget(end, target, -this.widget.anchors[3].getMargin());
                    addDimensionTarget(start, end, -1, dimension);
                    if (this.widget.hasBaseline) {
                        addDimensionTarget(baseline, start, 1, this.chain);
                    }
                }
            } else {
                ConstraintAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.target != null) {
                    DependencyNode target = WidgetRun.getTarget(baselineAnchor);
                    if (target != null) {
                        WidgetRun.addTarget(baseline, target, 0);
                        // With only a baseline anchor, start is derived from baseline using the
                        // chain node with factor -1, and end from start through the dimension.
                        addDimensionTarget(start, baseline, -1, this.chain);
                        addDimensionTarget(end, start, 1, dimension);
                    }
                } else if (!(widget1 instanceof Guideline)) {
                    ConstraintWidget parent = widget1.parent;
                    if (parent != null) {
                        WidgetRun.addTarget(start, parent.verticalRun.start, widget1.getY());
                        addDimensionTarget(end, start, 1, dimension);
                        if (this.widget.hasBaseline) {
                            addDimensionTarget(baseline, start, 1, this.chain);
                        }
                        // Same ratio linking as in the top-only case.
                        if (this.dimensionBehaviour == matchConstraint) {
                            ConstraintWidget widget2 = this.widget;
                            if (widget2.ratio > 0.0F) {
                                WidgetRun horizontalRun = widget2.horizontalRun;
                                if (horizontalRun.dimensionBehaviour == matchConstraint) {
                                    horizontalRun.dimension.dependencies.add(dimension);
                                    targets.add(this.widget.horizontalRun.dimension);
                                    dimension.delegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension with no targets depends on nothing, so it is marked ready immediately.
        if (targets.size() == 0) {
            dimension.ready = true;
        }
    }

    @Override // unnamed.WidgetRun
    public final void applyToWidget() {
        DependencyNode dependencyNode = this.start;
        // An unresolved start leaves widget.y at its previous value.
        if (dependencyNode.resolved) {
            this.widget.y = dependencyNode.value;
        }
    }

    @Override // unnamed.WidgetRun
    public final void reset() {
        // Clears the run group, all four nodes and the resolved flag before a fresh apply().
        this.runGroup = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    @Override // unnamed.WidgetRun
    public final boolean supportsWrapComputation() {
        // Only match-constraint heights restrict wrap computation, and then only when
        // heightConstraintMode is non-zero; every other behaviour supports it.
        if (this.dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
            return true;
        }
        return this.widget.heightConstraintMode == 0;
    }

    public final void resetNodes() {
        // Unlike reset(), this keeps runGroup and only drops the dimension's resolved flag without
        // calling clear() on it; the other three nodes are cleared and marked unresolved.
        this.resolved = false;
        DependencyNode dependencyNode = this.start;
        dependencyNode.clear();
        dependencyNode.resolved = false;
        DependencyNode dependencyNode2 = this.end;
        dependencyNode2.clear();
        dependencyNode2.resolved = false;
        DependencyNode dependencyNode3 = this.baseline;
        dependencyNode3.clear();
        dependencyNode3.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }
}
