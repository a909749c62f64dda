/*
 * Pairs a task with an event kind as a plain value holder.
 */
package app.ads.state

import app.device.params.task.Task

class Transition(val task: Task, val state: AdItemKind)
