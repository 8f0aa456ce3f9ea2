// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/modules/planmynight/graphplan/recycler/PlanMyNightDataModel.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.modules.planmynight.graphplan.recycler

class PlanMyNightDataModel : java.io.Serializable
