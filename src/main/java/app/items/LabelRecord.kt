package app.items

// 主题条目：图标资源、标题、说明与标记
data class LabelRecord (
    val count: Int,
    val label: String,
    val title: String,
    val summary: String
)
