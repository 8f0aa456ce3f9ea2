// Stand-in for Play Services' OSS licences screen (not served by any registry here): lists the libraries
// named in res/raw/third_party_license_metadata (lines "offset:length name") and shows the matching
// slice of res/raw/third_party_licenses when one is tapped.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

class OssLicensesMenuActivity : Activity() {

    class License(val name: String, val offset: Int, val length: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val licenses = readMetadata()
        val text = readRaw("third_party_licenses")
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, licenses.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            val license = licenses[position]
            val start = license.offset.coerceIn(0, text.size)
            val end = (start + license.length).coerceAtMost(text.size)
            // Shows the licence text in a dialog over the list, where the Play Services screen
            // opens it in an activity of its own.
            AlertDialog.Builder(this)
                .setTitle(license.name)
                .setMessage(String(text, start, end - start))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        setContentView(list)
    }

    private fun readMetadata(): List<License> =
        String(readRaw("third_party_license_metadata")).lines().mapNotNull { line ->
            val match = Regex("^(\\d+):(\\d+) (.+)$").find(line.trim()) ?: return@mapNotNull null
            License(match.groupValues[3], match.groupValues[1].toInt(), match.groupValues[2].toInt())
        }.sortedBy { it.name.lowercase() }

    private fun readRaw(name: String): ByteArray {
        val id = resources.getIdentifier(name, "raw", packageName)
        if (id == 0) return ByteArray(0)
        return resources.openRawResource(id).use { it.readBytes() }
    }
}
