package app.ads.state

import app.device.params.AdItem

class Transition(val task: AdItem.Task, val state: AdItem.Task.AdItemKind)
