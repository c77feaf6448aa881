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
        // Clear first so that characters from a previous name do not stay in the map and get
        // summed in below.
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

            // An empty string from a failed read goes to Gson here, so results may stay null and
            // the next launch tries to load it again.
            dataManager.results  = gson.fromJson(str)
        }
        //姓、名的拆分

        val sysDb= ChineseStrokeDatabase(applicationContext)

        dataManager.totalDes = dataManager.surname.splitInChar()

        dataManager.grade = dataManager.resultDes.splitInChar()

        dataManager.totalDes.forEach {
            dataManager.strokeCounts.put(it.toString(), sysDb.queryStrokeSum(it))

        }
        dataManager.grade.forEach {
            dataManager.strokeCounts.put(it.toString(), sysDb.queryStrokeSum(it))
        }



        if(dataManager.totalDes.length == 1){
            // With a one-character surname, 1 is added to its stroke count. For example, a surname
            // of 7 strokes gives 8.
            dataManager.strokeCount = dataManager.strokeCounts[dataManager.totalDes]!! + 1 }
        else{
            // Only the first two characters count, so a longer surname ignores the rest.
            dataManager.strokeCount = dataManager.strokeCounts[dataManager.totalDes[0].toString()]!! + dataManager.strokeCounts[dataManager.totalDes[1].toString()]!!
        }

        // This adds the last surname character and the first given-name character. For example, 7
        // + 5 gives 12.
        dataManager.totalScore = dataManager.strokeCounts[dataManager.totalDes.last().toString()]!! + dataManager.strokeCounts[dataManager.grade.first().toString()]!!

        if(dataManager.resultDes.length == 1){
            dataManager.wuXingScore = dataManager.strokeCounts[dataManager.grade]!! + 1
        }
        else{
            dataManager.wuXingScore = dataManager.strokeCounts[dataManager.grade[0].toString()]!! + dataManager.strokeCounts[dataManager.grade[1].toString()]!!
        }
        dataManager.sanCaiScore = 0
        dataManager.totalDes.forEach {
            dataManager.sanCaiScore += dataManager.strokeCounts[it.toString()]!!
        }
        dataManager.grade.forEach {
            dataManager.sanCaiScore += dataManager.strokeCounts[it.toString()]!!
        }
        // The total minus the middle sum, plus 1 for each one-character part. For example, a total
        // of 30 minus 12, with a one-character surname, gives 19.
        dataManager.quality = dataManager.sanCaiScore - dataManager.totalScore
        if(dataManager.grade.length == 1) dataManager.quality ++
        if(dataManager.totalDes.length == 1) dataManager.quality ++
        Log.i("devlog","天格："+ dataManager.strokeCount + " 人格：" + dataManager.totalScore + " 地格：" + dataManager.wuXingScore + " 总格：" + dataManager.sanCaiScore + " 外格："+ dataManager.quality)
        Log.i("devlog",dataManager.strokeCounts.toString())
    }

    override fun onStart() {
        super.onStart()

        // Raw resources are addressed by package name and resource id through the android.resource
        // scheme.
        val nameScoringTrainingVideo = findViewById<VideoView>(ViewIds.nameScoringTrainingVideo)
        val path = "android.resource://" + packageName + "/" + R.raw.name_scoring_anim
        nameScoringTrainingVideo.setVideoURI(Uri.parse(path))
        // 取得焦点
        nameScoringTrainingVideo.requestFocus()
        nameScoringTrainingVideo.setOnCompletionListener(TrainingCompletionListener(this))
        //开始播放
        nameScoringTrainingVideo.start()
    }

}
