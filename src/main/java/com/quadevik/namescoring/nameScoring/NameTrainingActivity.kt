/*
 * Loads the locale's number-meaning JSON into the shared NameScoringDataManager once, then splits
 * the stored surname and given name into characters and looks up each character's stroke count.
 * From those counts it computes tianGe, renGe, diGe, zongGe and waiGe and writes them back onto
 * the same manager for other screens to read. onStart then plays a bundled animation, and a
 * TrainingCompletionListener holding this activity handles its end.
 */
package com.quadevik.namescoring.nameScoring

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.VideoView
import app.common.base.BaseActivity
import app.naming.TrainingCompletionListener
import app.ui.ViewIds
import app.ui.scoring.ChineseStrokeDatabase
import app.ui.scoring.NameScoringDataManager
import app.ui.naming.text.splitInChar
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.quadevik.namescoring.R
import java.util.Locale

class NameTrainingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name_training)

        val dataManager= NameScoringDataManager.Companion().instance
        // The manager is shared, so counts left over from an earlier name are cleared before the
        // new lookups.
        dataManager.strokeCounts.clear()
         //取出json的信息
        if (dataManager.results == null) {
            val gson = Gson()
            val str = try {
                val lo = Locale.getDefault().toString()
                val sArr = lo.split("#")
                Log.i("devlog","local:$lo")
                // Locale strings such as "zh_TW_#Hant" carry the script after '#', so a script tag
                // of Hant or Hans picks the file even when the region does not. A locale with no
                // region, such as "en", takes the file of its language.
                val fileName = if(lo.startsWith("zh_HK") || lo.startsWith("zh_TW") || (sArr.size > 1 && sArr.contains("Hant")))
                        "NameScoringData/eighty_one_mathematics_hant.json"
                else if(lo.startsWith("zh") || (sArr.size > 1 && sArr.contains("Hans")))
                        "NameScoringData/eighty_one_mathematics_hans.json"
                else
                    "NameScoringData/eighty_one_mathematics_en.json"
                streamToString(assets.open(fileName))!!
                } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // kotson infers the target type from the declared type of results; if reading the
            // asset failed, an empty string is parsed instead.
            dataManager.results  = gson.fromJson(str)
        }
        //姓、名的拆分

        val sysDb= ChineseStrokeDatabase(applicationContext)

        dataManager.traditionalSurname = dataManager.surname.splitInChar()

        dataManager.traditionalGivenName = dataManager.givenName.splitInChar()

        dataManager.traditionalSurname.forEach {
            // A repeated character writes the same key twice, so the map holds it once, but the
            // zongGe loops below still add it once per occurrence.
            dataManager.strokeCounts.put(it.toString(), sysDb.queryStrokeSum(it))

        }
        dataManager.traditionalGivenName.forEach {
            dataManager.strokeCounts.put(it.toString(), sysDb.queryStrokeSum(it))
        }



        if(dataManager.traditionalSurname.length == 1){
            // A one-character surname gets one extra stroke: a 7-stroke surname gives tianGe 8.
            dataManager.tianGe = dataManager.strokeCounts[dataManager.traditionalSurname]!! + 1 }
        else{
            // Only the first two surname characters are summed, however long the surname is.
            dataManager.tianGe = dataManager.strokeCounts[dataManager.traditionalSurname[0].toString()]!! + dataManager.strokeCounts[dataManager.traditionalSurname[1].toString()]!!
        }

        // Takes the last surname character plus the first given-name character: with counts 7 and
        // 5, renGe is 12.
        dataManager.renGe = dataManager.strokeCounts[dataManager.traditionalSurname.last().toString()]!! + dataManager.strokeCounts[dataManager.traditionalGivenName.first().toString()]!!

        if(dataManager.givenName.length == 1){
            dataManager.diGe = dataManager.strokeCounts[dataManager.traditionalGivenName]!! + 1
        }
        else{
            dataManager.diGe = dataManager.strokeCounts[dataManager.traditionalGivenName[0].toString()]!! + dataManager.strokeCounts[dataManager.traditionalGivenName[1].toString()]!!
        }
        // Reset first, because the loops below add to whatever value was already stored.
        dataManager.zongGe = 0
        dataManager.traditionalSurname.forEach {
            dataManager.zongGe += dataManager.strokeCounts[it.toString()]!!
        }
        dataManager.traditionalGivenName.forEach {
            dataManager.zongGe += dataManager.strokeCounts[it.toString()]!!
        }
        // With surname 7 and given names 5 and 9, zongGe is 21, renGe is 12 and waiGe is 9. With
        // surname 7 and given name 5, zongGe and renGe are both 12, and the two single-character
        // bumps make waiGe 2.
        dataManager.waiGe = dataManager.zongGe - dataManager.renGe
        if(dataManager.traditionalGivenName.length == 1) dataManager.waiGe ++
        if(dataManager.traditionalSurname.length == 1) dataManager.waiGe ++
        Log.i("devlog","天格："+ dataManager.tianGe + " 人格：" + dataManager.renGe + " 地格：" + dataManager.diGe + " 总格：" + dataManager.zongGe + " 外格："+ dataManager.waiGe)
        Log.i("devlog",dataManager.strokeCounts.toString())
    }

    override fun onStart() {
        super.onStart()

        val nameScoringTrainingVideo = findViewById<VideoView>(ViewIds.nameScoringTrainingVideo)
        // android.resource URI built from the package name and the raw resource id.
        val path = "android.resource://" + packageName + "/" + R.raw.name_scoring_anim
        nameScoringTrainingVideo.setVideoURI(Uri.parse(path))
        // 取得焦点
        nameScoringTrainingVideo.requestFocus()
        // This runs on every onStart, so returning to the activity sets the video again and plays
        // it from the start.
        nameScoringTrainingVideo.setOnCompletionListener(TrainingCompletionListener(this))
        //开始播放
        nameScoringTrainingVideo.start()
    }

}
