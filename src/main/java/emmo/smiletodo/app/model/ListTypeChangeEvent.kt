package emmo.smiletodo.app.model

/**
 * 任务列表item 类型变化 事件
 */
class ListTypeChangeEvent
