/*
 * Stand-in for the almanac HTTP API (ApiConfig.BASE_URL), which can't be had here. It computes
 * every answer from the request: the almanac with cn.6tail:lunar, the star-sign fortunes from the
 * sign and the date, and the ad settings from ad-settings.properties beside it.
 * Run alone: see the README; tests and the host start it in-process.
 */
package almanacserver

import com.nlf.calendar.Solar
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.Properties
import kotlin.random.Random

class AlmanacServer(port: Int, private val adSettings: File) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private class HttpError(val status: Int, message: String) : Exception(message)

    private fun respond(exchange: HttpExchange) {
        val (status, body) = try {
            200 to json.toJson(route(exchange.requestURI.path, query(exchange.requestURI.rawQuery)))
        } catch (e: HttpError) {
            e.status to json.toJson(mapOf("code" to e.status, "message" to e.message))
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }

    private fun route(path: String, query: Map<String, String>): Any = when {
        path == "/api/v1/calendar/daily" -> daily(date(query["date"]))
        path == "/api/v1/calendar/get-holidays" ->
            holidays(date(query["start_date"] ?: ""), date(query["end_date"] ?: ""))
        path.startsWith("/api/v1/calendar/astro/") -> {
            val id = path.substringAfterLast('/').toIntOrNull()
            if (id == null || id !in 1..12) throw HttpError(404, "no such sign: ${path.substringAfterLast('/')}")
            astro(id, date(query["date"]))
        }
        path == "/api/v1/ad/ad_enabled" -> envelope(settings().getProperty("ad_enabled").toBoolean())
        path == "/api/v1/ad/ad_config" -> settings().let { s ->
            envelope(mapOf(
                "pangle_app_id" to s.getProperty("pangle_app_id", ""),
                "app_name" to s.getProperty("app_name", ""),
                "ad_data" to listOf("banner", "interstitial").associateWith { type ->
                    s.getProperty(type, "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
                }
            ))
        }
        else -> throw HttpError(404, "no such endpoint: $path")
    }

    private fun date(text: String?): LocalDate = try {
        if (text == null) LocalDate.now() else LocalDate.parse(text)
    } catch (e: DateTimeParseException) {
        throw HttpError(400, "malformed date: $text")
    }

    private fun settings() = Properties().apply { adSettings.reader(Charsets.UTF_8).use { load(it) } }

    private fun envelope(data: Any) = mapOf("code" to 0, "data" to data, "message" to "ok")

    private fun daily(date: LocalDate): Map<String, Any?> {
        val solar = Solar.fromYmd(date.year, date.monthValue, date.dayOfMonth)
        val lunar = solar.lunar
        val lunarDate = "${lunar.monthInChinese}月${lunar.dayInChinese}"
        return mapOf(
            "year" to "${date.year}", "month" to "${date.monthValue}", "day" to "${date.dayOfMonth}",
            "yangli" to "${date.year}年${date.monthValue}月${date.dayOfMonth}日",
            "nongli" to "农历${lunar.yearInChinese}年$lunarDate",
            "lunar_date" to "农历$lunarDate",
            "lunar_year" to lunar.yearInChinese,
            "lunar_month" to "${lunar.monthInChinese}月",
            "lunar_day" to lunar.dayInChinese,
            "year_ganzhi" to lunar.yearInGanZhi,
            "month_ganzhi" to lunar.monthInGanZhi,
            "day_ganzhi" to lunar.dayInGanZhi,
            "shengxiao" to lunar.yearShengXiao,
            "week" to solar.weekInChinese,
            "wuxing" to lunar.dayNaYin,
            "chong" to lunar.dayChongDesc,
            "sha" to lunar.daySha,
            "taishen" to lunar.dayPositionTai,
            "jishenyiqu" to lunar.dayJiShen.joinToString(" "),
            "xiongshen" to lunar.dayXiongSha.joinToString(" "),
            "caishen" to lunar.dayPositionCaiDesc,
            "xishen" to lunar.dayPositionXiDesc,
            "fushen" to lunar.dayPositionFuDesc,
            "zhiri" to "${lunar.dayTianShen}(${lunar.dayTianShenType})",
            "jiri" to "${lunar.zhiXing}日",
            "star" to "${lunar.xiu}宿(${lunar.xiuLuck})",
            "suici" to listOf("${lunar.yearInGanZhi}年", "${lunar.monthInGanZhi}月", "${lunar.dayInGanZhi}日"),
            "yi" to lunar.dayYi,
            "ji" to lunar.dayJi,
            "solar_term" to lunar.jieQi.ifEmpty { null },
            "is_leap_month" to (lunar.month < 0)
        )
    }

    /** Solar and lunar festivals of every day from start to end, both included. */
    private fun holidays(start: LocalDate, end: LocalDate): List<Map<String, String>> =
        generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.flatMap { day ->
            val solar = Solar.fromYmd(day.year, day.monthValue, day.dayOfMonth)
            (solar.lunar.festivals + solar.festivals).map { mapOf("date" to day.toString(), "name" to it) }
        }.toList()

    private val signs = listOf("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
        "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座")
    private val colors = listOf("红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "金色", "银色")
    private val moods = listOf("平稳", "顺利", "起伏", "向好", "活跃", "低调")
    private val advice = listOf("宜稳中求进", "宜多与人沟通", "宜量入为出", "宜早作打算", "宜劳逸结合", "宜听取意见")

    /** The same sign and date give the same fortune: every value comes from a seed of the two. */
    private fun astro(id: Int, date: LocalDate): Map<String, Any> {
        val sign = signs[id - 1]
        fun random(period: String, day: LocalDate) = Random("$id/$period/$day".hashCode())
        fun text(random: Random, topic: String) = "$sign${topic}${moods.random(random)}，${advice.random(random)}。"
        fun dailyFortune(day: LocalDate): Map<String, String> {
            val r = random("day", day)
            val ratings = listOf("star", "love", "career", "money", "health").associateWith { "${r.nextInt(1, 6)}" }
            return ratings + mapOf(
                "date" to day.toString(),
                "color" to colors.random(r),
                "number" to "${r.nextInt(1, 10)}",
                "presummary" to text(r, "今日"),
                "summary" to text(r, "整体运势")
            )
        }
        fun periodFortune(period: String, first: LocalDate, label: String, optional: List<String>): Map<String, String> {
            val r = random(period, first)
            val texts = mapOf("summary" to "整体", "money" to "财运", "career" to "事业", "love" to "爱情",
                "health" to "健康", "job" to "求职")
            return mapOf("date" to label) + texts.filterKeys { it !in listOf("summary", "health", "job") || it in optional }
                .mapValues { (_, topic) -> text(r, topic) }
        }
        val week = date.with(DayOfWeek.MONDAY)
        return mapOf(
            "astroid" to id, "astroname" to sign, "date" to date.toString(),
            "today" to dailyFortune(date), "tomorrow" to dailyFortune(date.plusDays(1)),
            "week" to periodFortune("week", week, "$week~${week.plusDays(6)}", listOf("summary")),
            "month" to periodFortune("month", date.withDayOfMonth(1), "${date.year}年${date.monthValue}月", listOf("summary", "health")),
            "year" to periodFortune("year", date.withDayOfYear(1), "${date.year}年", listOf("summary", "health", "job"))
        )
    }

    companion object {
        /** args: [port, default 8080] [ad settings file, default the one beside this file] */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = AlmanacServer(
                args.getOrNull(0)?.toInt() ?: 8080,
                File(args.getOrNull(1) ?: "stubs/almanac-server/ad-settings.properties")
            ).start()
            println("Almanac stand-in serving at ${server.url}")
        }
    }
}
