// Scraping script the app injects into a shared page (is_relegate == 1): reports the page's video,
// image set and title through the app's extract.result bridge.
(function () {
  var video = document.querySelector('video');
  var src = video ? (video.currentSrc || video.src || (video.querySelector('source') || {}).src || '') : '';
  var atlas = [];
  if (!src) {
    var imgs = document.querySelectorAll('img');
    for (var i = 0; i < imgs.length; i++) if (imgs[i].src) atlas.push(imgs[i].src);
  }
  extract.result(JSON.stringify({platform_id: 0, title: document.title || '', video: src, atlas: atlas,
    err: src || atlas.length ? '' : 'no media found'}));
})();
