package ads.cpu.request

import app.core.ads.feed.cpu.provider.AdProvider

/** The content union's feed pages (`AdHost`), a feed page source under the names that `AdHost` overrides. */
interface CpuAdRepository : AdProvider
