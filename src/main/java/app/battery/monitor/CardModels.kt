@file:JvmName("CardModels")
package app.battery.monitor

import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task

// The cards of this package build their models by other parameter names and set members that the models (app.model2)
// name otherwise; these forms reach the same fields, in the same order.

@JvmName("itemOfApp")
fun ItemDescriptor(
    icon: Int, key: String, packageName: CharSequence, appId: CharSequence, title: CharSequence,
    badges: CharSequence, versionInfo: CharSequence, description: CharSequence, summary: CharSequence,
    @Suppress("UNUSED_PARAMETER") app: Unit = Unit
) = ItemDescriptor(icon, key, packageName, appId, title, badges, versionInfo, description, summary)

@JvmName("itemOfSlide")
fun ItemDescriptor(
    id: Int, tag: String, label: CharSequence, caption: CharSequence, icon: CharSequence,
    body: CharSequence, title: CharSequence, subtitle: CharSequence, ctaLabel: CharSequence,
    @Suppress("UNUSED_PARAMETER") slide: Byte = 0
) = ItemDescriptor(id, tag, label, caption, icon, body, title, subtitle, ctaLabel)

@JvmName("itemOfTab")
fun ItemDescriptor(
    id: Int, title: String, description: CharSequence, color: CharSequence, visible: CharSequence,
    priority: CharSequence, nId: CharSequence, iRes: CharSequence, bRes: CharSequence,
    @Suppress("UNUSED_PARAMETER") tab: Short = 0
) = ItemDescriptor(id, title, description, color, visible, priority, nId, iRes, bRes)

@JvmName("sectionOfNamed")
fun Section(name: String, description: String, tasks: List<Task>) = Section(name, description, tasks)

@JvmName("sectionOfTitled")
fun Section(title: String, description: String, tasks: List<Task>, @Suppress("UNUSED_PARAMETER") titled: Unit = Unit) =
    Section(title, description, tasks)

@JvmName("sectionOfId")
fun Section(id: String, status: String, tasks: List<Task>, @Suppress("UNUSED_PARAMETER") byId: Byte = 0) =
    Section(id, status, tasks)

fun Task(id: String, exec: suspend () -> Boolean) = Task(id, exec)

/** Order among the cards. */
var ItemDescriptor.order: Int
    get() = rank
    set(v) { rank = v }
var ItemDescriptor.priority: Int
    get() = rank
    set(v) { rank = v }

@JvmName("withOrder") fun ItemDescriptor.setOrder(v: Int) { rank = v }
@JvmName("withPriority") fun ItemDescriptor.setPriority(v: Int) { rank = v }
@JvmName("withSortOrder") fun ItemDescriptor.setSortOrder(v: Int) { rank = v }
@JvmName("withLayout") fun ItemDescriptor.setLayout(v: Int) { rank = v }
@JvmName("withType") fun ItemDescriptor.setType(v: Int) { rank = v }

/** The text that the card's constructor leaves empty and sets after. */
@JvmName("withDescription") fun ItemDescriptor.setDescription(v: CharSequence) { text = v }
@JvmName("withSummary") fun ItemDescriptor.setSummary(v: CharSequence) { text = v }
@JvmName("withTooltip") fun ItemDescriptor.setTooltip(v: CharSequence) { text = v }
@JvmName("withTitle") fun ItemDescriptor.setTitle(v: CharSequence) { text = v }

/** The second, usually empty, label. */
@JvmName("withSubtitle") fun ItemDescriptor.setSubtitle(v: CharSequence) { label = v }
@JvmName("withBadge") fun ItemDescriptor.setBadge(v: CharSequence) { label = v }

/** The status texts that a running card updates. */
@JvmName("withStatusTitle") fun ItemDescriptor.setStatusTitle(v: CharSequence) { detail = v }
@JvmName("withStatusMessage") fun ItemDescriptor.setStatusMessage(v: CharSequence) { footer = v }

/** A section whose list may hold empty places: they are left out. */
@JvmName("sectionOfNullable")
fun Section(name: String, label: String, tasks: MutableList<Task?>) = Section(name, label, tasks.filterNotNull())
