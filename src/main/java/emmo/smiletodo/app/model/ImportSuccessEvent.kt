package emmo.smiletodo.app.model

/**
 *
 * 导入数据成功 事件
 */
class ImportSuccessEvent
