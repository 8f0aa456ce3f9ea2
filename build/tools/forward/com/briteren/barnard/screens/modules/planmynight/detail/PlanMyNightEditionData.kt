// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/modules/planmynight/detail/PlanMyNightEditionData.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.modules.planmynight.detail

class PlanMyNightEditionData : java.io.Serializable
