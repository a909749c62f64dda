package app.device.params.task

/** One line about a task, for the logs. */
object Summary {
    @JvmStatic
    fun describe(task: Task): String = "[" + task.id + " " + task.kind + " " + task.state + " " + task.info + "]"
}
